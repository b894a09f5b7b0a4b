/*
 * Re-enables the given view first, then asks the fragment to open the camera.
 */
package com.galtevik.pharmacy.presenter.prescription

import android.view.View

private class OpenCameraAction1(
  private val view: View,
  private val fragment: CreateNewPrescriptionFragment
) : Function0<Unit> {
  override fun invoke() {
    view.isEnabled = true
    fragment.openCamera()
  }
}
