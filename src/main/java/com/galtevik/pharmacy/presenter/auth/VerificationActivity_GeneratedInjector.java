/*
 * Declares the method a component implements to inject a VerificationActivity.
 */
package com.galtevik.pharmacy.presenter.auth;

public interface VerificationActivity_GeneratedInjector {
  void injectVerificationActivity(VerificationActivity verificationActivity);
}
