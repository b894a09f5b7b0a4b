/*
 * Assigns a ProductWithOptionViewFragment's currency String and Company from two providers. Each
 * injectMembers call reads both providers again and passes the results to static injectors, which
 * write the fields directly, so those fields cannot be private.
 */
package com.galtevik.pharmacy.presenter.product.product_with_options;

import com.galtevik.pharmacy.domain.model.Company;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductWithOptionViewFragment_MembersInjector implements MembersInjector<ProductWithOptionViewFragment> {
  private final Provider<String> currencyProvider;

  private final Provider<Company> companyProvider;

  public ProductWithOptionViewFragment_MembersInjector(Provider<String> currencyProvider,
      Provider<Company> companyProvider) {
    this.currencyProvider = currencyProvider;
    this.companyProvider = companyProvider;
  }

  public static MembersInjector<ProductWithOptionViewFragment> create(Provider<String> currencyProvider,
      Provider<Company> companyProvider) {
    return new ProductWithOptionViewFragment_MembersInjector(currencyProvider, companyProvider);
  }

  @Override
  public void injectMembers(ProductWithOptionViewFragment instance) {
    // Currency is written before company. If the company provider throws, injection stops with
    // currency already set and company left untouched.
    injectCurrency(instance, currencyProvider.get());
    injectCompany(instance, companyProvider.get());
  }

  public static void injectCurrency(ProductWithOptionViewFragment instance, String currency) {
    instance.currency = currency;
  }

  /**
   * Being static, this can set the company without any injector or provider.
   */
  public static void injectCompany(ProductWithOptionViewFragment instance, Company company) {
    instance.company = company;
  }
}
