package com.galtevik.pharmacy.presenter.checkout;

/**
 * Entry point that fills the injected members of a CheckoutActivity.
 */
public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
