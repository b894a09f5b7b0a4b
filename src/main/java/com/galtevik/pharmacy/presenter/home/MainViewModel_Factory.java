/*
 * Builds MainViewModel instances for Dagger from seven dependencies: a HomeCategoryUseCase, the
 * home, user, product, cart and company repositories, and a LocalStore. The constructor or create
 * stores one Provider per dependency, and get asks all seven in turn. It passes the results to
 * newInstance, which calls the MainViewModel constructor. No instance is cached, so each get call
 * constructs a new view model; whether its dependencies are shared across calls depends on how
 * each Provider is bound.
 */
package com.galtevik.pharmacy.presenter.home;

import com.galtevik.pharmacy.data.local.LocalStore;
import com.galtevik.pharmacy.data.repo.CartRepoImpl;
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl;
import com.galtevik.pharmacy.data.repo.HomeRepoImpl;
import com.galtevik.pharmacy.data.repo.ProductRepoImpl;
import com.galtevik.pharmacy.data.repo.UserRepoImpl;
import com.galtevik.pharmacy.domain.usecase.home.HomeCategoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<HomeCategoryUseCase> categoryUseCASEProvider;

  private final Provider<HomeRepoImpl> homeRepoProvider;

  private final Provider<UserRepoImpl> userRepoImplProvider;

  private final Provider<ProductRepoImpl> productRepoImplProvider;

  private final Provider<CartRepoImpl> cartRepoProvider;

  private final Provider<CompanyRepoImpl> companyRepoImplProvider;

  private final Provider<LocalStore> localStoreImplProvider;

  public MainViewModel_Factory(Provider<HomeCategoryUseCase> categoryUseCASEProvider,
      Provider<HomeRepoImpl> homeRepoProvider, Provider<UserRepoImpl> userRepoImplProvider,
      Provider<ProductRepoImpl> productRepoImplProvider, Provider<CartRepoImpl> cartRepoProvider,
      Provider<CompanyRepoImpl> companyRepoImplProvider,
      Provider<LocalStore> localStoreImplProvider) {
    this.categoryUseCASEProvider = categoryUseCASEProvider;
    this.homeRepoProvider = homeRepoProvider;
    this.userRepoImplProvider = userRepoImplProvider;
    this.productRepoImplProvider = productRepoImplProvider;
    this.cartRepoProvider = cartRepoProvider;
    this.companyRepoImplProvider = companyRepoImplProvider;
    this.localStoreImplProvider = localStoreImplProvider;
  }

  /**
   * The seven values are requested only when get runs, left to right, in the same order as
   * MainViewModel's constructor parameters. An exception from any Provider stops construction
   * before the view model exists.
   */
  @Override
  public MainViewModel get() {
    return newInstance(categoryUseCASEProvider.get(), homeRepoProvider.get(), userRepoImplProvider.get(), productRepoImplProvider.get(), cartRepoProvider.get(), companyRepoImplProvider.get(), localStoreImplProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<HomeCategoryUseCase> categoryUseCASEProvider,
      Provider<HomeRepoImpl> homeRepoProvider, Provider<UserRepoImpl> userRepoImplProvider,
      Provider<ProductRepoImpl> productRepoImplProvider, Provider<CartRepoImpl> cartRepoProvider,
      Provider<CompanyRepoImpl> companyRepoImplProvider,
      Provider<LocalStore> localStoreImplProvider) {
    return new MainViewModel_Factory(categoryUseCASEProvider, homeRepoProvider, userRepoImplProvider, productRepoImplProvider, cartRepoProvider, companyRepoImplProvider, localStoreImplProvider);
  }

  /**
   * Takes all seven dependencies directly, so a caller holding them can build the view model with
   * no Provider involved.
   */
  public static MainViewModel newInstance(HomeCategoryUseCase categoryUseCASE,
      HomeRepoImpl homeRepo, UserRepoImpl userRepoImpl, ProductRepoImpl productRepoImpl,
      CartRepoImpl cartRepo, CompanyRepoImpl companyRepoImpl, LocalStore localStoreImpl) {
    return new MainViewModel(categoryUseCASE, homeRepo, userRepoImpl, productRepoImpl, cartRepo, companyRepoImpl, localStoreImpl);
  }
}
