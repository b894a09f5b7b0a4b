/*
 * Supplies a ProductsFragment with its ProductAdapter and currency String. The constructor only
 * stores the two providers. injectMembers pulls one value from each provider per call, adapter
 * first, and writes them through the static injectors into fields that must be reachable from this
 * package.
 */
package com.galtevik.pharmacy.presenter.products;

import com.galtevik.pharmacy.presenter.products.list.ProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<ProductAdapter> productAdapterProvider;

  private final Provider<String> currencyProvider;

  public ProductsFragment_MembersInjector(Provider<ProductAdapter> productAdapterProvider,
      Provider<String> currencyProvider) {
    this.productAdapterProvider = productAdapterProvider;
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<ProductsFragment> create(
      Provider<ProductAdapter> productAdapterProvider, Provider<String> currencyProvider) {
    return new ProductsFragment_MembersInjector(productAdapterProvider, currencyProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    // Whether get yields a new adapter or a shared one depends on how the provider's binding is
    // scoped, not on this class.
    injectProductAdapter(instance, productAdapterProvider.get());
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectProductAdapter(ProductsFragment instance,
      ProductAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectCurrency(ProductsFragment instance, String currency) {
    instance.currency = currency;
  }
}
