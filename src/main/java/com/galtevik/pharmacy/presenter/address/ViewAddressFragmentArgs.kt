/*
 * Rebuilds the address-details screen's arguments from a navigation Bundle. fromBundle reads the
 * "address" entry if it exists and wraps it in the data class; if the entry is absent, the address
 * is null.
 */
package com.galtevik.pharmacy.presenter.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galtevik.pharmacy.domain.model.Address
import java.io.Serializable

/**
 * The address is optional: a missing entry gives null.
 */
data class ViewAddressFragmentArgs(
  val address: Address? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewAddressFragmentArgs {
      // The class loader is set before reading so that a parcelled Address can be rebuilt from the
      // bundle.
      bundle.classLoader = ViewAddressFragmentArgs::class.java.classLoader
      val __address: Address?
      if (bundle.containsKey("address")) {
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          @Suppress("DEPRECATION")
          __address = bundle.get("address") as Address?
        } else {
          throw UnsupportedOperationException(Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __address = null
      }
      return ViewAddressFragmentArgs(__address)
    }
  }
}
