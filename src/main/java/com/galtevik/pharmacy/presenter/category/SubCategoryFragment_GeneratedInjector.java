package com.galtevik.pharmacy.presenter.category;

/**
 * Entry point that fills the injected members of a SubCategoryFragment.
 */
public interface SubCategoryFragment_GeneratedInjector {
  void injectSubCategoryFragment(SubCategoryFragment subCategoryFragment);
}
