package com.galtevik.pharmacy.presenter.page;

/**
 * Entry point that fills the injected members of a PageFragment.
 */
public interface PageFragment_GeneratedInjector {
  void injectPageFragment(PageFragment pageFragment);
}
