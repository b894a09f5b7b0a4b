/*
 * Gives the fragment an argument-free navigation action that follows
 * action_checkoutFragment_to_addressActivity2. The private constructor leaves the companion
 * factory as the only entry point.
 */
package com.galtevik.pharmacy.presenter.prescription

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

class CreateNewPrescriptionFragmentDirections private constructor() {
    companion object {
        fun actionCheckoutFragmentToAddressActivity2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_checkoutFragment_to_addressActivity2)
    }
}
