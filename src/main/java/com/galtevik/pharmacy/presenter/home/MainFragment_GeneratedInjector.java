package com.galtevik.pharmacy.presenter.home;

/**
 * Entry point that fills the injected members of a MainFragment.
 */
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
