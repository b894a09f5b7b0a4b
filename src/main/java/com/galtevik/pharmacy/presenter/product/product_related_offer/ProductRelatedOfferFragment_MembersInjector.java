/*
 * Fills a ProductRelatedOfferFragment's relatedProductAdapter and currency fields from two
 * javax.inject providers kept in final fields. Each injectMembers call asks both providers for a
 * value and hands the results to the static injectors. Those injectors assign the fields directly,
 * so the fields must stay visible to this package.
 */
package com.galtevik.pharmacy.presenter.product.product_related_offer;

import com.galtevik.pharmacy.presenter.product.product_related_offer.list.RelatedProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductRelatedOfferFragment_MembersInjector implements MembersInjector<ProductRelatedOfferFragment> {
  private final Provider<RelatedProductAdapter> relatedProductAdapterProvider;

  private final Provider<String> currencyProvider;

  public ProductRelatedOfferFragment_MembersInjector(
      Provider<RelatedProductAdapter> relatedProductAdapterProvider,
      Provider<String> currencyProvider) {
    this.relatedProductAdapterProvider = relatedProductAdapterProvider;
    this.currencyProvider = currencyProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor, so the argument order
   * must match the constructor's.
   */
  public static MembersInjector<ProductRelatedOfferFragment> create(
      Provider<RelatedProductAdapter> relatedProductAdapterProvider,
      Provider<String> currencyProvider) {
    return new ProductRelatedOfferFragment_MembersInjector(relatedProductAdapterProvider, currencyProvider);
  }

  @Override
  public void injectMembers(ProductRelatedOfferFragment instance) {
    // The adapter is set before the currency. Nothing here checks either value for null, so a null
    // from a provider lands in the field as it is.
    injectRelatedProductAdapter(instance, relatedProductAdapterProvider.get());
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectRelatedProductAdapter(ProductRelatedOfferFragment instance,
      RelatedProductAdapter relatedProductAdapter) {
    instance.relatedProductAdapter = relatedProductAdapter;
  }

  public static void injectCurrency(ProductRelatedOfferFragment instance, String currency) {
    instance.currency = currency;
  }
}
