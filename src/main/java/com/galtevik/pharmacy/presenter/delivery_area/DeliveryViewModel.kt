package com.galtevik.pharmacy.presenter.delivery_area

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import javax.inject.Inject

/**
 * Registered in the DI graph for the delivery area; the area's map screen works through
 * AddressViewModel, so this one holds no state of its own.
 */
class DeliveryViewModel @Inject constructor(
    @Suppress("unused") private val userRepoImpl: UserRepoImpl
) : BaseViewModel()
