/*
 * Turns the given view back on, then has the fragment call openCamera.
 */
package com.galtevik.pharmacy.presenter.prescription

import android.view.View

private class OpenCameraAction2(
  private val view: View,
  private val fragment: CreateNewPrescriptionFragment
) : Function0<Unit> {
  override fun invoke() {
    view.isEnabled = true
    fragment.openCamera()
  }
}
