/*
 * Fills three fields of a ProductViewFragment when Dagger injects it: a suggestion product
 * adapter, a currency string and a company. injectMembers takes a value from each stored provider
 * in that order and hands it to the matching static setter, which assigns the field directly with
 * no checks.
 */
package com.galtevik.pharmacy.presenter.product;

import com.galtevik.pharmacy.domain.model.Company;
import com.galtevik.pharmacy.presenter.product.list.SuggestProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductViewFragment_MembersInjector implements MembersInjector<ProductViewFragment> {
  /**
   * Supplies SuggestProductAdapter values, but the target field is named productAdapter; the
   * setter name follows the field, not the type.
   */
  private final Provider<SuggestProductAdapter> productAdapterProvider;

  private final Provider<String> currencyProvider;

  private final Provider<Company> companyProvider;

  public ProductViewFragment_MembersInjector(Provider<SuggestProductAdapter> productAdapterProvider,
      Provider<String> currencyProvider, Provider<Company> companyProvider) {
    this.productAdapterProvider = productAdapterProvider;
    this.currencyProvider = currencyProvider;
    this.companyProvider = companyProvider;
  }

  public static MembersInjector<ProductViewFragment> create(
      Provider<SuggestProductAdapter> productAdapterProvider, Provider<String> currencyProvider,
      Provider<Company> companyProvider) {
    return new ProductViewFragment_MembersInjector(productAdapterProvider, currencyProvider, companyProvider);
  }

  @Override
  public void injectMembers(ProductViewFragment instance) {
    // Each injectMembers call asks every provider anew, so injecting the same fragment again
    // replaces all three fields with whatever the providers now return.
    injectProductAdapter(instance, productAdapterProvider.get());
    injectCurrency(instance, currencyProvider.get());
    injectCompany(instance, companyProvider.get());
  }

  public static void injectProductAdapter(ProductViewFragment instance,
      SuggestProductAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectCurrency(ProductViewFragment instance, String currency) {
    instance.currency = currency;
  }

  public static void injectCompany(ProductViewFragment instance, Company company) {
    instance.company = company;
  }
}
