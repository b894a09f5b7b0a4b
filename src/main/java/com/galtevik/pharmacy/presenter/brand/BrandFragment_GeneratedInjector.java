package com.galtevik.pharmacy.presenter.brand;

/**
 * Entry point that fills the injected members of a BrandFragment.
 */
public interface BrandFragment_GeneratedInjector {
  void injectBrandFragment(BrandFragment brandFragment);
}
