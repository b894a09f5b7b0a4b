/*
 * Carries the payment screen's single boolean pickup argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "pickup". Both readers fall back to false when the key is
 * absent, which matches the constructor default. A screen opened without arguments is therefore
 * treated as not pickup.
 */
package com.galtevik.pharmacy.presenter.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentFragmentArgs(
  val pickup: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("pickup", this.pickup)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pickup", this.pickup)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
      bundle.classLoader = PaymentFragmentArgs::class.java.classLoader
      val __pickup : Boolean
      if (bundle.containsKey("pickup")) {
        __pickup = bundle.getBoolean("pickup")
      } else {
        __pickup = false
      }
      return PaymentFragmentArgs(__pickup)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentFragmentArgs {
      val __pickup : Boolean?
      if (savedStateHandle.contains("pickup")) {
        __pickup = savedStateHandle["pickup"]
        // A key that is present but maps to null is rejected. An absent key instead yields false.
        if (__pickup == null) {
          throw IllegalArgumentException("Argument \"pickup\" of type boolean does not support null values")
        }
      } else {
        __pickup = false
      }
      return PaymentFragmentArgs(__pickup)
    }
  }
}
