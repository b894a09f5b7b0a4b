package com.galtevik.pharmacy.presenter.auth;

/**
 * Entry point that fills the injected members of a SignupFragment.
 */
public interface SignupFragment_GeneratedInjector {
  void injectSignupFragment(SignupFragment signupFragment);
}
