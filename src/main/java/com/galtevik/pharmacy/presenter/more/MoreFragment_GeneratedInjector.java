package com.galtevik.pharmacy.presenter.more;

/**
 * Entry point that fills the injected members of a MoreFragment.
 */
public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
