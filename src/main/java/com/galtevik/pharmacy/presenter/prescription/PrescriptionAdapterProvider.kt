/*
 * Yields a brand-new ImageAdapter whenever it is invoked and keeps none.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.presenter.prescription.list.ImageAdapter

private object PrescriptionAdapterProvider : Function0<ImageAdapter> {
  override fun invoke(): ImageAdapter = ImageAdapter()
}
