/*
 * Sets the view enabled once more, then triggers the fragment's openCamera call.
 */
package com.galtevik.pharmacy.presenter.prescription

import android.view.View

private class OpenCameraAction4(
  private val view: View,
  private val fragment: CreateNewPrescriptionFragment
) : Function0<Unit> {
  override fun invoke() {
    view.isEnabled = true
    fragment.openCamera()
  }
}
