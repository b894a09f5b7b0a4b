/*
 * Declares one method for filling a PaymentFragment's injected fields from a component.
 */
package com.galtevik.pharmacy.presenter.checkout;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
