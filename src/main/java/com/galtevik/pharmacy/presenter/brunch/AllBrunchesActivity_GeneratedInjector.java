package com.galtevik.pharmacy.presenter.brunch;

/**
 * Entry point that fills the injected members of an AllBrunchesActivity.
 */
public interface AllBrunchesActivity_GeneratedInjector {
  void injectAllBrunchesActivity(AllBrunchesActivity allBrunchesActivity);
}
