package com.galtevik.pharmacy.presenter.category;

/**
 * Entry point that fills the injected members of a MainCategoriesFragment.
 */
public interface MainCategoriesFragment_GeneratedInjector {
  void injectMainCategoriesFragment(MainCategoriesFragment mainCategoriesFragment);
}
