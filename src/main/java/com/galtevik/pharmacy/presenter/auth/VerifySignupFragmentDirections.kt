/*
 * Builds the navigation targets that leave the signup verification screen. Each companion factory
 * pairs a destination action id with the arguments that destination reads, so callers hand a
 * NavDirections to the nav controller without building bundles.
 */
package com.galtevik.pharmacy.presenter.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.PageType

class VerifySignupFragmentDirections private constructor() {
  private data class ActionVerifySignupFragmentToChangePasswordFragment(
    val phone: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_verifySignupFragment_to_changePasswordFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "phone" must match the argument name the change-password destination reads, or
        // that argument arrives unset.
        result.putString("phone", this.phone)
        return result
      }
  }

  private data class ActionVerifySignupFragmentToPageFragment(
    val type: PageType
  ) : NavDirections {
    override val actionId: Int = R.id.action_verifySignupFragment_to_pageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // PageType is stored as a Serializable under "type", so the receiver must read it back
        // with the same key.
        result.putSerializable("type", this.type)
        return result
      }
  }

  companion object {
    fun actionVerifySignupFragmentToChangePasswordFragment(phone: String): NavDirections =
        ActionVerifySignupFragmentToChangePasswordFragment(phone)

    /**
     * This action carries no arguments, so an action-only direction is enough.
     */
    fun actionVerifySignupFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifySignupFragment_to_mainActivity)

    fun actionVerifySignupFragmentToPageFragment(type: PageType): NavDirections =
        ActionVerifySignupFragmentToPageFragment(type)
  }
}
