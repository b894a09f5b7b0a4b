package com.galtevik.pharmacy.presenter.product;

/**
 * Entry point that fills the injected members of a ProductViewFragment.
 */
public interface ProductViewFragment_GeneratedInjector {
  void injectProductViewFragment(ProductViewFragment productViewFragment);
}
