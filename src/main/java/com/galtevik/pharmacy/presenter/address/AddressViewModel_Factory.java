/*
 * Builds AddressViewModel instances from a user repository provider and a company repository
 * provider. get fetches both dependencies on each call and passes them to newInstance in
 * constructor order, so every call yields a new view model. create and the constructor only store
 * the providers, which are not read until get runs.
 */
package com.galtevik.pharmacy.presenter.address;

import com.galtevik.pharmacy.data.repo.CompanyRepoImpl;
import com.galtevik.pharmacy.data.repo.UserRepoImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<UserRepoImpl> userRepoImplProvider;

  private final Provider<CompanyRepoImpl> companyRepoImplProvider;

  public AddressViewModel_Factory(Provider<UserRepoImpl> userRepoImplProvider,
      Provider<CompanyRepoImpl> companyRepoImplProvider) {
    this.userRepoImplProvider = userRepoImplProvider;
    this.companyRepoImplProvider = companyRepoImplProvider;
  }

  @Override
  public AddressViewModel get() {
    return newInstance(userRepoImplProvider.get(), companyRepoImplProvider.get());
  }

  public static AddressViewModel_Factory create(Provider<UserRepoImpl> userRepoImplProvider,
      Provider<CompanyRepoImpl> companyRepoImplProvider) {
    return new AddressViewModel_Factory(userRepoImplProvider, companyRepoImplProvider);
  }

  public static AddressViewModel newInstance(UserRepoImpl userRepoImpl,
      CompanyRepoImpl companyRepoImpl) {
    return new AddressViewModel(userRepoImpl, companyRepoImpl);
  }
}
