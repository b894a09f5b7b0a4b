package com.galtevik.pharmacy.presenter.splash;

/**
 * Entry point that fills the injected members of a SplashActivity.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
