/*
 * Returns a new ImageAdapter on every call and caches none here.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.presenter.prescription.list.ImageAdapter

private object ApprovalAdapterProvider : Function0<ImageAdapter> {
  override fun invoke(): ImageAdapter = ImageAdapter()
}
