/*
 * Produces SplashViewModel objects from a CompanyRepoImpl, a UserRepo and an AuthRepo. The factory
 * keeps one provider per dependency. Each get call reads all three in that order and passes them
 * to newInstance, which forwards them unchanged to the constructor.
 */
package com.galtevik.pharmacy.presenter.splash;

import com.galtevik.pharmacy.data.repo.CompanyRepoImpl;
import com.galtevik.pharmacy.domain.repo.AuthRepo;
import com.galtevik.pharmacy.domain.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<CompanyRepoImpl> companyRepoImplProvider;

  /**
   * Typed with UserRepo, and newInstance takes the same type, so any UserRepo binding satisfies
   * it.
   */
  private final Provider<UserRepo> userRepoImplProvider;

  private final Provider<AuthRepo> authRepoProvider;

  public SplashViewModel_Factory(Provider<CompanyRepoImpl> companyRepoImplProvider,
      Provider<UserRepo> userRepoImplProvider, Provider<AuthRepo> authRepoProvider) {
    this.companyRepoImplProvider = companyRepoImplProvider;
    this.userRepoImplProvider = userRepoImplProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public SplashViewModel get() {
    // A new SplashViewModel results from every call, and nothing here caches it.
    return newInstance(companyRepoImplProvider.get(), userRepoImplProvider.get(), authRepoProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<CompanyRepoImpl> companyRepoImplProvider, Provider<UserRepo> userRepoImplProvider,
      Provider<AuthRepo> authRepoProvider) {
    return new SplashViewModel_Factory(companyRepoImplProvider, userRepoImplProvider, authRepoProvider);
  }

  public static SplashViewModel newInstance(CompanyRepoImpl companyRepoImpl, UserRepo userRepoImpl,
      AuthRepo authRepo) {
    return new SplashViewModel(companyRepoImpl, userRepoImpl, authRepo);
  }
}
