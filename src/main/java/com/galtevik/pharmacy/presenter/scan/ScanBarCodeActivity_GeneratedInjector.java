package com.galtevik.pharmacy.presenter.scan;

/**
 * Entry point that fills the injected members of a ScanBarCodeActivity.
 */
public interface ScanBarCodeActivity_GeneratedInjector {
  void injectScanBarCodeActivity(ScanBarCodeActivity scanBarCodeActivity);
}
