/*
 * Declares the method a component implements to inject a VerifySignupFragment.
 */
package com.galtevik.pharmacy.presenter.auth;

public interface VerifySignupFragment_GeneratedInjector {
  void injectVerifySignupFragment(VerifySignupFragment verifySignupFragment);
}
