package com.galtevik.pharmacy.presenter.products.filter;

/**
 * Entry point that fills the injected members of a FilterProductsDialogFragment.
 */
public interface FilterProductsDialogFragment_GeneratedInjector {
  void injectFilterProductsDialogFragment(FilterProductsDialogFragment filterProductsDialogFragment);
}
