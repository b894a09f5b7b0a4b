/*
 * Declares the method a component implements to inject a ViewAddressFragment.
 */
package com.galtevik.pharmacy.presenter.address;

public interface ViewAddressFragment_GeneratedInjector {
  void injectViewAddressFragment(ViewAddressFragment viewAddressFragment);
}
