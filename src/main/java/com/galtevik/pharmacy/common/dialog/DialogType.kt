/*
 * Lists two dialog kinds, logout and file picker, as plain enum constants.
 */
package com.galtevik.pharmacy.common.dialog

enum class DialogType{
    LOGOUT,FILE_PICKER
}
