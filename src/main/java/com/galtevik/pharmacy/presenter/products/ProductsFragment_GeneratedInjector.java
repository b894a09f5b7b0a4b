package com.galtevik.pharmacy.presenter.products;

/**
 * Entry point that fills the injected members of a ProductsFragment.
 */
public interface ProductsFragment_GeneratedInjector {
  void injectProductsFragment(ProductsFragment productsFragment);
}
