/*
 * Rebuilds the change-password screen's arguments from a Bundle, where the phone is required.
 */
package com.galtevik.pharmacy.presenter.auth

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePasswordFragmentArgs(
  val phone: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
      bundle.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
      // A missing or null "phone" entry throws IllegalArgumentException instead of giving an empty
      // phone.
      val __phone = bundle.getString("phone")
          ?: throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      return ChangePasswordFragmentArgs(__phone)
    }
  }
}
