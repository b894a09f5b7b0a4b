/*
 * Builds a ProductsViewModel from a ProductRepoImpl and a CartRepoImpl. get draws one instance
 * from each stored provider per call and hands them to newInstance, which calls the constructor.
 * create only wraps the providers in a new factory.
 */
package com.galtevik.pharmacy.presenter.products;

import com.galtevik.pharmacy.data.repo.CartRepoImpl;
import com.galtevik.pharmacy.data.repo.ProductRepoImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<ProductRepoImpl> productRepoImplProvider;

  private final Provider<CartRepoImpl> cartRepoProvider;

  public ProductsViewModel_Factory(Provider<ProductRepoImpl> productRepoImplProvider,
      Provider<CartRepoImpl> cartRepoProvider) {
    this.productRepoImplProvider = productRepoImplProvider;
    this.cartRepoProvider = cartRepoProvider;
  }

  @Override
  public ProductsViewModel get() {
    // A fresh ProductsViewModel is built on every get, even when the providers return the same
    // repositories.
    return newInstance(productRepoImplProvider.get(), cartRepoProvider.get());
  }

  public static ProductsViewModel_Factory create(Provider<ProductRepoImpl> productRepoImplProvider,
      Provider<CartRepoImpl> cartRepoProvider) {
    return new ProductsViewModel_Factory(productRepoImplProvider, cartRepoProvider);
  }

  public static ProductsViewModel newInstance(ProductRepoImpl productRepoImpl,
      CartRepoImpl cartRepo) {
    return new ProductsViewModel(productRepoImpl, cartRepo);
  }
}
