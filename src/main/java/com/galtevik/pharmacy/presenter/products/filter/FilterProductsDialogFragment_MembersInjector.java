/*
 * Sets the currency field of a FilterProductsDialogFragment: injectMembers reads currencyProvider
 * on every call and passes the value to the static injectCurrency, which assigns it.
 */
package com.galtevik.pharmacy.presenter.products.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only currency into a FilterProductsDialogFragment, by direct field assignment, so the
 * field must stay visible to this package.
 */
public final class FilterProductsDialogFragment_MembersInjector implements MembersInjector<FilterProductsDialogFragment> {
  private final Provider<String> currencyProvider;

  public FilterProductsDialogFragment_MembersInjector(Provider<String> currencyProvider) {
    this.currencyProvider = currencyProvider;
  }

  /**
   * Gives the same result as the constructor: each call builds a new injector around the given
   * provider.
   */
  public static MembersInjector<FilterProductsDialogFragment> create(
      Provider<String> currencyProvider) {
    return new FilterProductsDialogFragment_MembersInjector(currencyProvider);
  }

  @Override
  public void injectMembers(FilterProductsDialogFragment instance) {
    // The provider is queried per injection, and the value is not kept in this injector.
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectCurrency(FilterProductsDialogFragment instance, String currency) {
    instance.currency = currency;
  }
}
