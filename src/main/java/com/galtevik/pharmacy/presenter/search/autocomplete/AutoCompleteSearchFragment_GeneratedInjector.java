package com.galtevik.pharmacy.presenter.search.autocomplete;

/**
 * Entry point that fills the injected members of an AutoCompleteSearchFragment.
 */
public interface AutoCompleteSearchFragment_GeneratedInjector {
  void injectAutoCompleteSearchFragment(AutoCompleteSearchFragment autoCompleteSearchFragment);
}
