package com.galtevik.pharmacy.presenter.checkout.bottomsheet;

/**
 * Entry point that fills the injected members of a SelectTimesFragment.
 */
public interface SelectTimesFragment_GeneratedInjector {
  void injectSelectTimesFragment(SelectTimesFragment selectTimesFragment);
}
