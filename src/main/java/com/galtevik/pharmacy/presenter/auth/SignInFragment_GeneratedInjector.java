/*
 * Declares the method a component implements to inject a SignInFragment.
 */
package com.galtevik.pharmacy.presenter.auth;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
