package com.galtevik.pharmacy.presenter.auth;

/**
 * Entry point that fills the injected members of a ContinueSignupFragment.
 */
public interface ContinueSignupFragment_GeneratedInjector {
  void injectContinueSignupFragment(ContinueSignupFragment continueSignupFragment);
}
