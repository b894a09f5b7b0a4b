/*
 * Lets Dagger obtain a CartAdapter from AdapterModule. get pulls the currency and then the Company
 * from their providers and passes both to provideCartAdapter. Nothing is cached here, so each call
 * to get queries the providers again and builds a new adapter.
 */
package com.galtevik.pharmacy.di;

import com.galtevik.pharmacy.domain.model.Company;
import com.galtevik.pharmacy.presenter.cart.list.CartAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideCartAdapterFactory implements Factory<CartAdapter> {
  private final AdapterModule module;

  private final Provider<String> currencyProvider;

  private final Provider<Company> companyProvider;

  public AdapterModule_ProvideCartAdapterFactory(AdapterModule module, Provider<String> currencyProvider, Provider<Company> companyProvider) {
    this.module = module;
    this.currencyProvider = currencyProvider;
    this.companyProvider = companyProvider;
  }

  @Override
  public CartAdapter get() {
    return provideCartAdapter(module, currencyProvider.get(), companyProvider.get());
  }

  public static AdapterModule_ProvideCartAdapterFactory create(AdapterModule module, Provider<String> currencyProvider, Provider<Company> companyProvider) {
    return new AdapterModule_ProvideCartAdapterFactory(module, currencyProvider, companyProvider);
  }

  public static CartAdapter provideCartAdapter(AdapterModule instance, String currency, Company company) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // adapter fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCartAdapter(currency, company));
  }
}
