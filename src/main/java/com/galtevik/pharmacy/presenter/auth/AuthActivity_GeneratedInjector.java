package com.galtevik.pharmacy.presenter.auth;

/**
 * Entry point that fills the injected members of an AuthActivity.
 */
public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
