package com.galtevik.pharmacy.presenter.checkout.bottomsheet;

/**
 * Entry point that fills the injected members of a SelectAddressFragment.
 */
public interface SelectAddressFragment_GeneratedInjector {
  void injectSelectAddressFragment(SelectAddressFragment selectAddressFragment);
}
