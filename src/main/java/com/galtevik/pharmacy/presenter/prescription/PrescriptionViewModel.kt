/*
 * Keeps the prescription screen's state: a chosen date, the current address, Brunch and
 * delivery-time selections, and three event holders for address, Brunch and delivery-time results
 * wrapped in a view state. Every holder is built lazily on first access. Nothing here fills the
 * event holders; other code gets them through the getters and posts to them.
 */
package com.galtevik.pharmacy.presenter.prescription

import androidx.lifecycle.MutableLiveData

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.network.IViewState

import java.util.Date

import javax.inject.Inject

class PrescriptionViewModel @Inject constructor() : BaseViewModel() {

    /**
     * A plain field, so changing it notifies no observer; it stays null until setSelectionDate is
     * called.
     */
    private var selectionDate: Date? = null

    private val userAddressesLiveData: SingleLiveEvent<IViewState<ResponseWrapper<List<Address>>>> by lazy {
        SingleLiveEvent<IViewState<ResponseWrapper<List<Address>>>>()
    }
    private val brunchesLiveData: SingleLiveEvent<IViewState<ResponseWrapper<List<Brunch>>>> by lazy {
        SingleLiveEvent<IViewState<ResponseWrapper<List<Brunch>>>>()
    }
    private val deliveryTimesLiveData: SingleLiveEvent<IViewState<ResponseWrapper<List<DeliveryTimes>>>> by lazy {
        SingleLiveEvent<IViewState<ResponseWrapper<List<DeliveryTimes>>>>()
    }
    val selectedAddress: MutableLiveData<Address> by lazy {
        MutableLiveData<Address>()
    }
    val selectBrunch: MutableLiveData<Brunch> by lazy {
        MutableLiveData<Brunch>()
    }
    /**
     * Private, unlike the two above, yet getSelectedTimesObserver still hands it out as mutable.
     */
    private val selectedDeliveryTimes: MutableLiveData<DeliveryTimes> by lazy {
        MutableLiveData<DeliveryTimes>()
    }

    fun getSelectedAddressObserver() = selectedAddress

    fun getSelectedBrunchObserver() = selectBrunch

    fun getSelectedTimesObserver() = selectedDeliveryTimes

    fun getSelectionDate() = selectionDate

    fun setSelectionDate(date: Date?) {
        selectionDate = date
    }

    fun getAddressObserver() = userAddressesLiveData

    fun getCompanyBrunchesObserver() = brunchesLiveData

    fun getDeliveryTimesObserver() = deliveryTimesLiveData

}
