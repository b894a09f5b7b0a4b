/*
 * Maps each DialogType to its CustomDialogView dialog. The when has no else, so a new type needs a
 * branch.
 */
package com.galtevik.pharmacy.common.dialog

object DialogFactory {
    fun createDialog(type: DialogType): CustomDialog = when (type) {
        DialogType.LOGOUT -> CustomDialogView.LogoutDialog
        DialogType.FILE_PICKER -> CustomDialogView.FilePicker
    }
}
