/*
 * Supplies navigation actions out of the sign-in screen that take no arguments, each an
 * ActionOnlyNavDirections holding only an action id from R.
 */
package com.galtevik.pharmacy.presenter.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class SignInFragmentDirections private constructor() {
  companion object {
    fun actionSingInFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_singInFragment_to_mainActivity)

    fun actionSingInFragmentToContinueSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_singInFragment_to_continueSignupFragment)

    fun fromSiginToSignup(): NavDirections = ActionOnlyNavDirections(R.id.from_sigin_to_signup)

    fun actionSingInFragmentToForgetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_singInFragment_to_forgetPasswordFragment)
  }
}
