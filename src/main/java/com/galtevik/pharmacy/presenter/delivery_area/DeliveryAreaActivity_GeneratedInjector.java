package com.galtevik.pharmacy.presenter.delivery_area;

/**
 * Entry point that fills the injected members of a DeliveryAreaActivity.
 */
public interface DeliveryAreaActivity_GeneratedInjector {
  void injectDeliveryAreaActivity(DeliveryAreaActivity deliveryAreaActivity);
}
