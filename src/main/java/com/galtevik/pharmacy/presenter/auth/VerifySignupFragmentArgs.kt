package com.galtevik.pharmacy.presenter.auth

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The phone the code was sent to, and whether the code resets a forgotten password.
 */
data class VerifySignupFragmentArgs(
  val phone: String,
  val isForgetPassword: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifySignupFragmentArgs {
      bundle.classLoader = VerifySignupFragmentArgs::class.java.classLoader
      val __phone = bundle.getString("phone")
          ?: throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      val __isForgetPassword = bundle.getBoolean("isForgetPassword", false)
      return VerifySignupFragmentArgs(__phone, __isForgetPassword)
    }
  }
}
