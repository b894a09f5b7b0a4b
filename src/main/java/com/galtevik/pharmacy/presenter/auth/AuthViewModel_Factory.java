/*
 * Builds AuthViewModel instances from UserRepo and AuthRepo providers. get reads both providers on
 * every call, in constructor order, and passes the results to newInstance, so each call returns a
 * new view model. The constructor and create only keep the providers, leaving any lookup until get
 * runs.
 */
package com.galtevik.pharmacy.presenter.auth;

import com.galtevik.pharmacy.domain.repo.AuthRepo;
import com.galtevik.pharmacy.domain.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<UserRepo> userRepoImplProvider;

  private final Provider<AuthRepo> authRepoProvider;

  public AuthViewModel_Factory(Provider<UserRepo> userRepoImplProvider,
      Provider<AuthRepo> authRepoProvider) {
    this.userRepoImplProvider = userRepoImplProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(userRepoImplProvider.get(), authRepoProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<UserRepo> userRepoImplProvider,
      Provider<AuthRepo> authRepoProvider) {
    return new AuthViewModel_Factory(userRepoImplProvider, authRepoProvider);
  }

  public static AuthViewModel newInstance(UserRepo userRepoImpl, AuthRepo authRepo) {
    return new AuthViewModel(userRepoImpl, authRepo);
  }
}
