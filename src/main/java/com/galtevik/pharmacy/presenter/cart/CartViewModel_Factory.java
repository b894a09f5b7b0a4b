/*
 * Builds CartViewModel instances for Dagger from a cart repository and a LocalStore. get asks each
 * Provider for a value at call time and passes both to newInstance, which calls the constructor,
 * so every get call yields a new view model.
 */
package com.galtevik.pharmacy.presenter.cart;

import com.galtevik.pharmacy.data.local.LocalStore;
import com.galtevik.pharmacy.data.repo.CartRepoImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<CartRepoImpl> cartRepoProvider;

  private final Provider<LocalStore> localStoreImplProvider;

  public CartViewModel_Factory(Provider<CartRepoImpl> cartRepoProvider,
      Provider<LocalStore> localStoreImplProvider) {
    this.cartRepoProvider = cartRepoProvider;
    this.localStoreImplProvider = localStoreImplProvider;
  }

  @Override
  public CartViewModel get() {
    return newInstance(cartRepoProvider.get(), localStoreImplProvider.get());
  }

  public static CartViewModel_Factory create(Provider<CartRepoImpl> cartRepoProvider,
      Provider<LocalStore> localStoreImplProvider) {
    return new CartViewModel_Factory(cartRepoProvider, localStoreImplProvider);
  }

  /**
   * Takes the dependencies directly, for callers that already hold them and need no Provider.
   */
  public static CartViewModel newInstance(CartRepoImpl cartRepo, LocalStore localStoreImpl) {
    return new CartViewModel(cartRepo, localStoreImpl);
  }
}
