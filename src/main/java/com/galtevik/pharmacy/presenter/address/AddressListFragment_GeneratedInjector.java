/*
 * Declares the method a component implements to inject an AddressListFragment.
 */
package com.galtevik.pharmacy.presenter.address;

public interface AddressListFragment_GeneratedInjector {
  void injectAddressListFragment(AddressListFragment addressListFragment);
}
