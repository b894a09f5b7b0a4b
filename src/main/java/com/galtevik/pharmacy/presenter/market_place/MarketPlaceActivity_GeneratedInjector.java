package com.galtevik.pharmacy.presenter.market_place;

/**
 * Entry point that fills the injected members of a MarketPlaceActivity.
 */
public interface MarketPlaceActivity_GeneratedInjector {
  void injectMarketPlaceActivity(MarketPlaceActivity marketPlaceActivity);
}
