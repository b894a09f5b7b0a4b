package com.galtevik.pharmacy.presenter.search;

/**
 * Entry point that fills the injected members of a SearchActivity.
 */
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
