package com.galtevik.pharmacy.presenter.checkout.bottomsheet;

/**
 * Entry point that fills the injected members of a SelectBrunchesFragment.
 */
public interface SelectBrunchesFragment_GeneratedInjector {
  void injectSelectBrunchesFragment(SelectBrunchesFragment selectBrunchesFragment);
}
