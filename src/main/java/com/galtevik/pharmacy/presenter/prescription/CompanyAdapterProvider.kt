/*
 * Builds a fresh ImageAdapter each time it is invoked and keeps no instance.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.presenter.prescription.list.ImageAdapter

private object CompanyAdapterProvider : Function0<ImageAdapter> {
  override fun invoke(): ImageAdapter = ImageAdapter()
}
