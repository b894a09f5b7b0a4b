/*
 * Sets a SignInFragment's googleAuth field from a GoogleAuth provider. injectMembers takes one
 * value from the provider per call and passes it to the static setter, which assigns the field
 * directly and so needs it reachable from this package.
 */
package com.galtevik.pharmacy.presenter.auth;

import com.galtevik.pharmacy.presenter.auth.model.GoogleAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<GoogleAuth> googleAuthProvider;

  public SignInFragment_MembersInjector(Provider<GoogleAuth> googleAuthProvider) {
    this.googleAuthProvider = googleAuthProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<GoogleAuth> googleAuthProvider) {
    return new SignInFragment_MembersInjector(googleAuthProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectGoogleAuth(instance, googleAuthProvider.get());
  }

  public static void injectGoogleAuth(SignInFragment instance, GoogleAuth googleAuth) {
    instance.googleAuth = googleAuth;
  }
}
