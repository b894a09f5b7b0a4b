/*
 * Holds the single argument-free navigation action from the splash screen to the delivery graph,
 * exposed through its companion object.
 */
package com.galtevik.pharmacy.presenter.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToDeliveryNav(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_delivery_nav)
  }
}
