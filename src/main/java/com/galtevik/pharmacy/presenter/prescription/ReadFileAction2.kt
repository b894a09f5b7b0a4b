/*
 * Turns the stored view back on, then calls the fragment's readFileFromStorage.
 */
package com.galtevik.pharmacy.presenter.prescription

import android.view.View

private class ReadFileAction2(
  private val view: View,
  private val fragment: CreateNewPrescriptionFragment
) : Function0<Unit> {
  override fun invoke() {
    view.isEnabled = true
    fragment.readFileFromStorage()
  }
}
