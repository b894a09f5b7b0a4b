/*
 * Builds ProductViewModel objects for Dagger from a ProductRepoImpl provider and a CartRepoImpl
 * provider. get resolves both, product repo first, and passes them to newInstance, which calls the
 * constructor. Both dependencies are concrete repository classes, so the graph needs bindings for
 * those exact types.
 */
package com.galtevik.pharmacy.presenter.product;

import com.galtevik.pharmacy.data.repo.CartRepoImpl;
import com.galtevik.pharmacy.data.repo.ProductRepoImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<ProductRepoImpl> productRepoImplProvider;

  /**
   * The field and the create parameter say cartRepo while the type is CartRepoImpl; with no
   * qualifier present, only the type decides which binding supplies it.
   */
  private final Provider<CartRepoImpl> cartRepoProvider;

  public ProductViewModel_Factory(Provider<ProductRepoImpl> productRepoImplProvider,
      Provider<CartRepoImpl> cartRepoProvider) {
    this.productRepoImplProvider = productRepoImplProvider;
    this.cartRepoProvider = cartRepoProvider;
  }

  @Override
  public ProductViewModel get() {
    return newInstance(productRepoImplProvider.get(), cartRepoProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<ProductRepoImpl> productRepoImplProvider,
      Provider<CartRepoImpl> cartRepoProvider) {
    return new ProductViewModel_Factory(productRepoImplProvider, cartRepoProvider);
  }

  public static ProductViewModel newInstance(ProductRepoImpl productRepoImpl, CartRepoImpl cartRepo) {
    return new ProductViewModel(productRepoImpl, cartRepo);
  }
}
