/*
 * Enables the view again before having the fragment read a file from storage.
 */
package com.galtevik.pharmacy.presenter.prescription

import android.view.View

private class ReadFileAction3(
  private val view: View,
  private val fragment: CreateNewPrescriptionFragment
) : Function0<Unit> {
  override fun invoke() {
    view.isEnabled = true
    fragment.readFileFromStorage()
  }
}
