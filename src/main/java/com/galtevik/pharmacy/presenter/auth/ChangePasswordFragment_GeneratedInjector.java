package com.galtevik.pharmacy.presenter.auth;

/**
 * Entry point that fills the injected members of a ChangePasswordFragment.
 */
public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
