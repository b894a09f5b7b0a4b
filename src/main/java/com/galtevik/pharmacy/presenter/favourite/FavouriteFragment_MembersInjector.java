/*
 * Fills a FavouriteFragment's product list adapter and currency text from two Dagger Providers.
 * The constructor or create keeps the Providers, and injectMembers takes one value from each,
 * adapter first. Each value goes to the matching static setter, which assigns the fragment field
 * directly.
 */
package com.galtevik.pharmacy.presenter.favourite;

import com.galtevik.pharmacy.presenter.products.list.ProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteFragment_MembersInjector implements MembersInjector<FavouriteFragment> {
  private final Provider<ProductAdapter> productAdapterProvider;

  private final Provider<String> currencyProvider;

  public FavouriteFragment_MembersInjector(Provider<ProductAdapter> productAdapterProvider,
      Provider<String> currencyProvider) {
    this.productAdapterProvider = productAdapterProvider;
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<FavouriteFragment> create(
      Provider<ProductAdapter> productAdapterProvider, Provider<String> currencyProvider) {
    return new FavouriteFragment_MembersInjector(productAdapterProvider, currencyProvider);
  }

  @Override
  public void injectMembers(FavouriteFragment instance) {
    injectProductAdapter(instance, productAdapterProvider.get());
    injectCurrency(instance, currencyProvider.get());
  }

  /**
   * No null check is made; whatever the Provider returned becomes the fragment's productAdapter as
   * is.
   */
  public static void injectProductAdapter(FavouriteFragment instance,
      ProductAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectCurrency(FavouriteFragment instance, String currency) {
    instance.currency = currency;
  }
}
