package com.galtevik.pharmacy.presenter.profile

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galtevik.pharmacy.domain.model.User

/**
 * "user" is the profile to edit; null when the more tab had not loaded it.
 */
data class ProfileActivityArgs(
  val user: User? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("user", this.user)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileActivityArgs {
      bundle.setClassLoader(ProfileActivityArgs::class.java.classLoader)
      return ProfileActivityArgs(bundle.get("user") as User?)
    }
  }
}
