/*
 * Re-enables the given view first, then asks the fragment to read a file from storage.
 */
package com.galtevik.pharmacy.presenter.prescription

import android.view.View

private class ReadFileAction1(
  private val view: View,
  private val fragment: CreateNewPrescriptionFragment
) : Function0<Unit> {
  override fun invoke() {
    view.isEnabled = true
    fragment.readFileFromStorage()
  }
}
