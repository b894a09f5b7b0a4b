package com.galtevik.pharmacy.presenter.delivery_area;

/**
 * Entry point that fills the injected members of a MapSelectDeliveryAreaFragment.
 */
public interface MapSelectDeliveryAreaFragment_GeneratedInjector {
  void injectMapSelectDeliveryAreaFragment(MapSelectDeliveryAreaFragment mapSelectDeliveryAreaFragment);
}
