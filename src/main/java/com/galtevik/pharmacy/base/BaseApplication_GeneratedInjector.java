package com.galtevik.pharmacy.base;

/**
 * Entry point that fills the injected members of a BaseApplication.
 */
public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
