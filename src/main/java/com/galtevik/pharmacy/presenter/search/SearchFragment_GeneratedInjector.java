package com.galtevik.pharmacy.presenter.search;

/**
 * Entry point that fills the injected members of a SearchFragment.
 */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
