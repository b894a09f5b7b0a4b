package com.galtevik.pharmacy.presenter.auth;

/**
 * Entry point that fills the injected members of a ForgetPasswordFragment.
 */
public interface ForgetPasswordFragment_GeneratedInjector {
  void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
