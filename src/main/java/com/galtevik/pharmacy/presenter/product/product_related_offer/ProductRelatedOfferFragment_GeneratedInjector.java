package com.galtevik.pharmacy.presenter.product.product_related_offer;

/**
 * Entry point that fills the injected members of a ProductRelatedOfferFragment.
 */
public interface ProductRelatedOfferFragment_GeneratedInjector {
  void injectProductRelatedOfferFragment(ProductRelatedOfferFragment productRelatedOfferFragment);
}
