/*
 * Gives a SearchFragment its currency String. The constructor stores one provider. Each
 * injectMembers call reads that provider once and writes the result into the fragment's currency
 * field through injectCurrency, so that field must not be private.
 */
package com.galtevik.pharmacy.presenter.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<String> currencyProvider;

  public SearchFragment_MembersInjector(Provider<String> currencyProvider) {
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<String> currencyProvider) {
    return new SearchFragment_MembersInjector(currencyProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectCurrency(SearchFragment instance, String currency) {
    instance.currency = currency;
  }
}
