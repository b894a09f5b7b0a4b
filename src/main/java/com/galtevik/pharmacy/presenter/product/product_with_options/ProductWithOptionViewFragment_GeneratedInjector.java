package com.galtevik.pharmacy.presenter.product.product_with_options;

/**
 * Entry point that fills the injected members of a ProductWithOptionViewFragment.
 */
public interface ProductWithOptionViewFragment_GeneratedInjector {
  void injectProductWithOptionViewFragment(ProductWithOptionViewFragment productWithOptionViewFragment);
}
