/*
 * Creates a separate ImageAdapter per call, with nothing stored between calls.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.presenter.prescription.list.ImageAdapter

private object NationalIdAdapterProvider : Function0<ImageAdapter> {
  override fun invoke(): ImageAdapter = ImageAdapter()
}
