/*
 * Declares the method a component implements to inject a MapViewFragment.
 */
package com.galtevik.pharmacy.presenter.address;

public interface MapViewFragment_GeneratedInjector {
  void injectMapViewFragment(MapViewFragment mapViewFragment);
}
