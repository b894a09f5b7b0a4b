package com.galtevik.pharmacy.common.callbacks

import com.galtevik.pharmacy.data.remote.request_models.FilterRequest

/** Results of the product filter dialog. */
interface FilterListener {
    fun filter(filter: FilterRequest)
    fun reset()
}
