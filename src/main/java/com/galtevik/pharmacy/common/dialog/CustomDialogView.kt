/*
 * Shows two non-cancelable two-button dialogs, each a singleton subtype of the sealed
 * CustomDialogView that overrides CustomDialog's showDialog. Each call inflates a fresh binding,
 * creates the AlertDialog, wires the buttons, makes the window background transparent and shows
 * the dialog before returning it. Each button runs its callback first and then dismisses. In
 * FilePicker the camera button runs ok and the file button runs no, so callers should treat the
 * two callbacks as camera versus file rather than yes versus no.
 */
package com.galtevik.pharmacy.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.galtevik.pharmacy.databinding.DialogLayoutFileBinding
import com.galtevik.pharmacy.databinding.DialogLogoutBinding

sealed class CustomDialogView :CustomDialog{
        object LogoutDialog:CustomDialogView(){
            override fun showDialog(context: Context,ok: ()->Unit ,no:()->Unit): AlertDialog {
               val binding= DialogLogoutBinding.inflate(LayoutInflater.from(context))
                val builder= AlertDialog.Builder(context)
                builder.setView(binding.root)
                // With cancel turned off, the back key and taps outside do not close the dialog,
                // so it closes only through one of the two buttons.
                builder.setCancelable(false)
                val dialog=builder.create()
                binding.logoutBtn.setOnClickListener {
                    ok.invoke()
                    dialog.dismiss()
                }
                binding.cancelBtn.setOnClickListener {
                    no.invoke()
                    dialog.dismiss()
                }
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()

                return dialog
            }
        }
    object FilePicker:CustomDialogView(){
        override fun showDialog(context: Context, ok: () -> Unit, no: () -> Unit): AlertDialog {
            val binding= DialogLayoutFileBinding.inflate(LayoutInflater.from(context))
            val builder= AlertDialog.Builder(context)
            builder.setView(binding.root)
            builder.setCancelable(false)
            val dialog=builder.create()
            binding.cameraBtn.setOnClickListener{
                ok.invoke()
                dialog.dismiss()
            }
            binding.fileBtn.setOnClickListener{
                no.invoke()
                dialog.dismiss()
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

            return dialog
        }
    }
}
