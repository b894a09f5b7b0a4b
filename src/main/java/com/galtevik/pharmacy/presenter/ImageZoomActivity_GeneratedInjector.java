/*
 * Declares the method a component implements to inject an ImageZoomActivity.
 */
package com.galtevik.pharmacy.presenter;

public interface ImageZoomActivity_GeneratedInjector {
  void injectImageZoomActivity(ImageZoomActivity imageZoomActivity);
}
