/*
 * Fills a PaymentFragment's single injected field, its currency text, from one Dagger Provider.
 * injectMembers asks the Provider for a value, and injectCurrency writes it straight into the
 * fragment's field.
 */
package com.galtevik.pharmacy.presenter.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<String> currencyProvider;

  public PaymentFragment_MembersInjector(Provider<String> currencyProvider) {
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<PaymentFragment> create(Provider<String> currencyProvider) {
    return new PaymentFragment_MembersInjector(currencyProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    injectCurrency(instance, currencyProvider.get());
  }

  /**
   * Can be called on its own to set the currency from a value the caller already has, without a
   * Provider.
   */
  public static void injectCurrency(PaymentFragment instance, String currency) {
    instance.currency = currency;
  }
}
