/*
 * Declares the method a component implements to inject an AddressActivity.
 */
package com.galtevik.pharmacy.presenter.address;

public interface AddressActivity_GeneratedInjector {
  void injectAddressActivity(AddressActivity addressActivity);
}
