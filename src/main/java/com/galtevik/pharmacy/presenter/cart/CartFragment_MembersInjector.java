/*
 * Fills a CartFragment's currency text and cart list adapter from two Dagger Providers. The
 * constructor or create keeps the Providers, and injectMembers pulls one value from each and hands
 * it to the matching static setter, which writes the fragment field directly.
 */
package com.galtevik.pharmacy.presenter.cart;

import com.galtevik.pharmacy.presenter.cart.list.CartAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<String> currencyProvider;

  private final Provider<CartAdapter> adapterProvider;

  public CartFragment_MembersInjector(Provider<String> currencyProvider,
      Provider<CartAdapter> adapterProvider) {
    this.currencyProvider = currencyProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<String> currencyProvider,
      Provider<CartAdapter> adapterProvider) {
    return new CartFragment_MembersInjector(currencyProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Currency is fetched and assigned before the adapter; no null check is made, so whatever a
    // Provider returns is stored as is.
    injectCurrency(instance, currencyProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectCurrency(CartFragment instance, String currency) {
    instance.currency = currency;
  }

  public static void injectAdapter(CartFragment instance, CartAdapter adapter) {
    instance.adapter = adapter;
  }
}
