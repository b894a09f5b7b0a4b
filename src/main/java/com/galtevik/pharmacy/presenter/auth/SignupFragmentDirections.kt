/*
 * Builds navigation actions out of the sign-up screen. Two of them carry only an action id. The
 * action to the page screen also packs a PageType into its arguments.
 */
package com.galtevik.pharmacy.presenter.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.PageType

class SignupFragmentDirections private constructor() {
  /**
   * Private, so callers see it only as NavDirections returned by
   * actionSignupFragmentToPageFragment; being a data class, two actions with equal types are
   * equal.
   */
  private data class ActionSignupFragmentToPageFragment(
    val type: PageType
  ) : NavDirections {
    override val actionId: Int = R.id.action_signupFragment_to_pageFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments.
        val result = Bundle()
        // The destination must read this value back under the same key, type.
        result.putSerializable("type", this.type)
        return result
      }
  }

  companion object {
    fun actionSignupFragmentToContinueSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupFragment_to_continueSignupFragment)

    fun actionSignupFragmentToPageFragment(type: PageType): NavDirections =
        ActionSignupFragmentToPageFragment(type)

    fun actionSignupFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupFragment_to_mainActivity)
  }
}
