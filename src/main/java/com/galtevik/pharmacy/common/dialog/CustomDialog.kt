/*
 * Shows a dialog in a context with two callbacks and returns the AlertDialog.
 */
package com.galtevik.pharmacy.common.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

interface CustomDialog {
    fun showDialog(context: Context, ok: () -> Unit, no: () -> Unit): AlertDialog
}
