package com.galtevik.pharmacy.presenter.favourite;

/**
 * Entry point that fills the injected members of a FavouriteFragment.
 */
public interface FavouriteFragment_GeneratedInjector {
  void injectFavouriteFragment(FavouriteFragment favouriteFragment);
}
