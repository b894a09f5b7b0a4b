package com.galtevik.pharmacy.presenter.orders;

/**
 * Entry point that fills the injected members of a MyOrdersFragment.
 */
public interface MyOrdersFragment_GeneratedInjector {
  void injectMyOrdersFragment(MyOrdersFragment myOrdersFragment);
}
