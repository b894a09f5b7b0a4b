/*
 * Defines one navigation action from the forgotten-password screen to the code verification
 * screen, carrying the phone and whether this is the recovery flow.
 */
package com.galtevik.pharmacy.presenter.auth

import android.os.Bundle

import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class ForgetPasswordFragmentDirections private constructor() {
  private data class ActionForgetPasswordFragmentToVerifySignupFragment(
    val phone: String,
    val isForgetPassword: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_forgetPasswordFragment_to_verifySignupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        // The flag defaults to false, but ForgetPasswordFragment passes true; it is always written
        // to the bundle.
        result.putBoolean("isForgetPassword", this.isForgetPassword)
        return result
      }
  }

  companion object {
    fun actionForgetPasswordFragmentToVerifySignupFragment(phone: String, isForgetPassword: Boolean = false):
        NavDirections = ActionForgetPasswordFragmentToVerifySignupFragment(phone, isForgetPassword)

  }
}
