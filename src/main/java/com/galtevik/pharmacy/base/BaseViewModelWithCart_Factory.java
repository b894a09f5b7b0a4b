/*
 * Dagger factory that builds a BaseViewModelWithCart from a CartRepoImpl provider.
 */
package com.galtevik.pharmacy.base;

import com.galtevik.pharmacy.data.repo.CartRepoImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModelWithCart_Factory implements Factory<BaseViewModelWithCart> {
  private final Provider<CartRepoImpl> cartRepoImplProvider;

  public BaseViewModelWithCart_Factory(Provider<CartRepoImpl> cartRepoImplProvider) {
    this.cartRepoImplProvider = cartRepoImplProvider;
  }

  @Override
  public BaseViewModelWithCart get() {
    // The provider is queried on every call, so CartRepoImpl's scoping decides whether view models
    // share one repo.
    return newInstance(cartRepoImplProvider.get());
  }

  public static BaseViewModelWithCart_Factory create(Provider<CartRepoImpl> cartRepoImplProvider) {
    return new BaseViewModelWithCart_Factory(cartRepoImplProvider);
  }

  /**
   * Constructs the view model directly when a repo is already in hand, bypassing any provider.
   */
  public static BaseViewModelWithCart newInstance(CartRepoImpl cartRepoImpl) {
    return new BaseViewModelWithCart(cartRepoImpl);
  }
}
