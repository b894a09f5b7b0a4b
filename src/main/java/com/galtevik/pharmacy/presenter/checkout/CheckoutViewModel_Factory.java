/*
 * Builds CheckoutViewModel instances for Dagger from six dependencies: user, company, cart and
 * order repositories, a Company value and GetCurrentStoreUseCase. The constructor or create keeps
 * one Provider per dependency, and get asks each Provider in turn. It hands the results to
 * newInstance, which calls the CheckoutViewModel constructor. Nothing is cached here, so every get
 * call constructs a new view model.
 */
package com.galtevik.pharmacy.presenter.checkout;

import com.galtevik.pharmacy.data.repo.CartRepoImpl;
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl;
import com.galtevik.pharmacy.data.repo.OrderRepoImpl;
import com.galtevik.pharmacy.data.repo.UserRepoImpl;
import com.galtevik.pharmacy.domain.model.Company;
import com.galtevik.pharmacy.domain.usecase.store.GetCurrentStoreUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<UserRepoImpl> userRepoImplProvider;

  private final Provider<CompanyRepoImpl> companyRepoImplProvider;

  private final Provider<CartRepoImpl> cartRepoProvider;

  private final Provider<OrderRepoImpl> orderRepoImplProvider;

  private final Provider<Company> companyProvider;

  private final Provider<GetCurrentStoreUseCase> getCurrentStoreUseCaseProvider;

  public CheckoutViewModel_Factory(Provider<UserRepoImpl> userRepoImplProvider,
      Provider<CompanyRepoImpl> companyRepoImplProvider, Provider<CartRepoImpl> cartRepoProvider,
      Provider<OrderRepoImpl> orderRepoImplProvider, Provider<Company> companyProvider,
      Provider<GetCurrentStoreUseCase> getCurrentStoreUseCaseProvider) {
    this.userRepoImplProvider = userRepoImplProvider;
    this.companyRepoImplProvider = companyRepoImplProvider;
    this.cartRepoProvider = cartRepoProvider;
    this.orderRepoImplProvider = orderRepoImplProvider;
    this.companyProvider = companyProvider;
    this.getCurrentStoreUseCaseProvider = getCurrentStoreUseCaseProvider;
  }

  /**
   * Values are requested only when get runs, not when the factory is built. The six get calls run
   * left to right, matching the constructor's parameter order.
   */
  @Override
  public CheckoutViewModel get() {
    return newInstance(userRepoImplProvider.get(), companyRepoImplProvider.get(), cartRepoProvider.get(), orderRepoImplProvider.get(), companyProvider.get(), getCurrentStoreUseCaseProvider.get());
  }

  public static CheckoutViewModel_Factory create(Provider<UserRepoImpl> userRepoImplProvider,
      Provider<CompanyRepoImpl> companyRepoImplProvider, Provider<CartRepoImpl> cartRepoProvider,
      Provider<OrderRepoImpl> orderRepoImplProvider, Provider<Company> companyProvider,
      Provider<GetCurrentStoreUseCase> getCurrentStoreUseCaseProvider) {
    return new CheckoutViewModel_Factory(userRepoImplProvider, companyRepoImplProvider, cartRepoProvider, orderRepoImplProvider, companyProvider, getCurrentStoreUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build the view model without any
   * Provider; the Company is passed as a plain value alongside the repositories and the use case.
   */
  public static CheckoutViewModel newInstance(UserRepoImpl userRepoImpl,
      CompanyRepoImpl companyRepoImpl, CartRepoImpl cartRepo, OrderRepoImpl orderRepoImpl,
      Company company, GetCurrentStoreUseCase getCurrentStoreUseCase) {
    return new CheckoutViewModel(userRepoImpl, companyRepoImpl, cartRepo, orderRepoImpl, company, getCurrentStoreUseCase);
  }
}
