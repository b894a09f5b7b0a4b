package com.galtevik.pharmacy.presenter.product;

/**
 * Entry point that fills the injected members of a ProductActivity.
 */
public interface ProductActivity_GeneratedInjector {
  void injectProductActivity(ProductActivity productActivity);
}
