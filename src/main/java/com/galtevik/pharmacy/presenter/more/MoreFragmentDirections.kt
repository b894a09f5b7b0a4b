/*
 * Builds the navigation actions that lead away from the "more" destination, each returned as a
 * NavDirections for a NavController to follow. Actions with no payload use
 * ActionOnlyNavDirections, which carries only an action id. The page and profile actions instead
 * wrap their argument in private data classes that pack it into a Bundle when it is asked for.
 * Callers reach all of these actions through the companion factories, because the outer class
 * cannot be instantiated.
 */
package com.galtevik.pharmacy.presenter.more

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.domain.model.PageType
import com.galtevik.pharmacy.domain.model.User
import java.io.Serializable

/**
 * The constructor is private, so only the companion's factory functions can be used.
 */
class MoreFragmentDirections private constructor() {
  private data class ActionMoreDestToPageFragment(
    val type: PageType = PageType.ABOUT
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_dest_to_pageFragment

    /**
     * A new Bundle is built on each read. The runtime check tries Parcelable before Serializable,
     * and if PageType is neither, the Bundle comes back without a "type" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }

  private data class ActionMoreDestToProfileFragment(
    val user: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_dest_to_profileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          // A null user is still stored under the "user" key, so the receiving screen finds the
          // key present but holding null.
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionMoreDestToAddressActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_more_dest_to_addressActivity)

    /**
     * If the argument is left out, the page opens for PageType.ABOUT.
     */
    fun actionMoreDestToPageFragment(type: PageType = PageType.ABOUT): NavDirections =
        ActionMoreDestToPageFragment(type)

    fun moreToFavouite(): NavDirections = ActionOnlyNavDirections(R.id.more_to_favouite)

    fun actionMoreDestToAuthActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_more_dest_to_authActivity)

    fun actionMoreDestToProfileFragment(user: User? = null): NavDirections =
        ActionMoreDestToProfileFragment(user)

    fun actionMoreDestToInsuranceCardActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_more_dest_to_insuranceCardActivity)

    fun actionMoreDestToRewardActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_more_dest_to_rewardActivity)

    fun actionMoreDestToTicketActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_more_dest_to_ticketActivity)
  }
}
