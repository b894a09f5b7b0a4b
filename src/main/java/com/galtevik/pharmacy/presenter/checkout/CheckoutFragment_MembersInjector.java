/*
 * Fills a CheckoutFragment's checkout list adapter, currency text and Company from three Dagger
 * Providers. The constructor or create keeps the Providers, and injectMembers draws one value from
 * each in adapter, currency, company order. Each value goes to a static setter that writes the
 * fragment's field directly, so those fields cannot be private.
 */
package com.galtevik.pharmacy.presenter.checkout;

import com.galtevik.pharmacy.domain.model.Company;
import com.galtevik.pharmacy.presenter.checkout.list.CheckoutAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<CheckoutAdapter> productAdapterProvider;

  private final Provider<String> currencyProvider;

  private final Provider<Company> companyProvider;

  public CheckoutFragment_MembersInjector(Provider<CheckoutAdapter> productAdapterProvider,
      Provider<String> currencyProvider, Provider<Company> companyProvider) {
    this.productAdapterProvider = productAdapterProvider;
    this.currencyProvider = currencyProvider;
    this.companyProvider = companyProvider;
  }

  public static MembersInjector<CheckoutFragment> create(
      Provider<CheckoutAdapter> productAdapterProvider, Provider<String> currencyProvider,
      Provider<Company> companyProvider) {
    return new CheckoutFragment_MembersInjector(productAdapterProvider, currencyProvider, companyProvider);
  }

  /**
   * Each call asks the Providers again and overwrites all three fields, so calling it a second
   * time on the same fragment replaces what an earlier call set.
   */
  @Override
  public void injectMembers(CheckoutFragment instance) {
    injectProductAdapter(instance, productAdapterProvider.get());
    injectCurrency(instance, currencyProvider.get());
    injectCompany(instance, companyProvider.get());
  }

  public static void injectProductAdapter(CheckoutFragment instance,
      CheckoutAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectCurrency(CheckoutFragment instance, String currency) {
    instance.currency = currency;
  }

  public static void injectCompany(CheckoutFragment instance, Company company) {
    instance.company = company;
  }
}
