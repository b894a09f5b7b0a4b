package com.galtevik.pharmacy.presenter;

/**
 * Entry point that fills the injected members of a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
