/*
 * Declares the method a component implements to inject a CreateAddressActivity.
 */
package com.galtevik.pharmacy.presenter.address;

public interface CreateAddressActivity_GeneratedInjector {
  void injectCreateAddressActivity(CreateAddressActivity createAddressActivity);
}
