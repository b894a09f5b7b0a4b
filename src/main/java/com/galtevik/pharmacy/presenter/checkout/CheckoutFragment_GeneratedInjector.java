package com.galtevik.pharmacy.presenter.checkout;

/**
 * Entry point that fills the injected members of a CheckoutFragment.
 */
public interface CheckoutFragment_GeneratedInjector {
  void injectCheckoutFragment(CheckoutFragment checkoutFragment);
}
