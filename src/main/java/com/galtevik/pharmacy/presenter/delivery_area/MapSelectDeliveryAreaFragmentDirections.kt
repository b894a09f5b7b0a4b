package com.galtevik.pharmacy.presenter.delivery_area

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galtevik.pharmacy.R

/**
 * From the delivery map to the region picker of the same graph; no arguments.
 */
class MapSelectDeliveryAreaFragmentDirections private constructor() {
  companion object {
    fun actionMapSelectDeliveryAreaFragmentToRegionSelectionFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapSelectDeliveryAreaFragment_to_regionSelectionFragment2)
  }
}
