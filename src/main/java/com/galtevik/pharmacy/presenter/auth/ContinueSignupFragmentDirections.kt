/*
 * Navigation actions out of the signup-continuation screen. One goes to code verification with the
 * phone and a forgotten-password flag, and the other goes to the main activity with no arguments.
 */
package com.galtevik.pharmacy.presenter.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class ContinueSignupFragmentDirections private constructor() {
  private data class ActionContinueSignupFragmentToVerifySignupFragment(
    val phone: String,
    val isForgetPassword: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_continueSignupFragment_to_verifySignupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        // The flag is always written, so the default false is stored explicitly.
        result.putBoolean("isForgetPassword", this.isForgetPassword)
        return result
      }
  }

  companion object {
    fun actionContinueSignupFragmentToVerifySignupFragment(phone: String, isForgetPassword: Boolean = false):
        NavDirections = ActionContinueSignupFragmentToVerifySignupFragment(phone, isForgetPassword)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
     */
    fun actionContinueSignupFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_continueSignupFragment_to_mainActivity)
  }
}
