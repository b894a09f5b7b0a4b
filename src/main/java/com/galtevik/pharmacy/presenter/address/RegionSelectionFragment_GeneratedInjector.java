/*
 * Declares the method a component implements to inject a RegionSelectionFragment.
 */
package com.galtevik.pharmacy.presenter.address;

public interface RegionSelectionFragment_GeneratedInjector {
  void injectRegionSelectionFragment(RegionSelectionFragment regionSelectionFragment);
}
