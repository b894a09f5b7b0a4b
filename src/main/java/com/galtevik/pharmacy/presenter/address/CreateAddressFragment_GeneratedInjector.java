/*
 * Declares the method a component implements to inject a CreateAddressFragment.
 */
package com.galtevik.pharmacy.presenter.address;

public interface CreateAddressFragment_GeneratedInjector {
  void injectCreateAddressFragment(CreateAddressFragment createAddressFragment);
}
