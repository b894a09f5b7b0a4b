package com.galtevik.pharmacy.presenter.orders;

/**
 * Entry point that fills the injected members of an OrderDetailsFragment.
 */
public interface OrderDetailsFragment_GeneratedInjector {
  void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);
}
