/*
 * Drives a checkout screen. It loads the user's addresses, branches, delivery times and cart from
 * repositories, and it keeps the address, branch and delivery time the user has chosen. Each load
 * hands its request and a SingleLiveEvent to the base class's execute. The branch and
 * delivery-time loads also preselect the first item when nothing has been chosen yet. Submissions
 * read the current selections and selectionDate at call time, using 0 or "" when a value is unset,
 * and they add a shipping fee worked out from the configured fee type.
 */
package com.galtevik.pharmacy.presenter.checkout

import androidx.lifecycle.MutableLiveData
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.formatToServerDateDefaults
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.data.repo.OrderRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.domain.model.Cart
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.CompanyType
import com.galtevik.pharmacy.domain.model.DeliveryFeesType
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.PrescriptionType
import com.galtevik.pharmacy.domain.model.PromoCode
import com.galtevik.pharmacy.domain.usecase.store.GetCurrentStoreUseCase
import com.galtevik.pharmacy.network.IViewState
import java.io.File
import java.util.Date
import javax.inject.Inject

class CheckoutViewModel @Inject constructor(private val userRepoImpl: UserRepoImpl, private val companyRepoImpl: CompanyRepoImpl, private val cartRepo: CartRepoImpl, private val orderRepoImpl: OrderRepoImpl, private val company: Company, private val getCurrentStoreUseCase: GetCurrentStoreUseCase) : BaseViewModel() {

    /**
     * Each event LiveData receives the state of one request started through execute. submitOrder
     * and submitPrescription both report to orderSubmitLiveData.
     */
    val orderSubmitLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<Order>>>() }
    val userAddressesLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Address>>>>() }
    val brunchesLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Brunch>>>>() }
    val deliveryTimesLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<DeliveryTimes>>>>() }
    val cartLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<Cart>>>() }
    val promoCodeLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<PromoCode>>>() }

    /**
     * Holds the current choices, whether the user made them or code filled them in as defaults.
     * The submit methods read these values only at the moment they are called.
     */
    val selectedAddress by lazy { MutableLiveData<Address>() }
    val selectBrunch by lazy { MutableLiveData<Brunch>() }
    val selectedDeliveryTimes by lazy { MutableLiveData<DeliveryTimes>() }
    /**
     * Formatted for the server before it is sent. When it is null, getDeliveryTimes sends null,
     * and both submit methods send "".
     */
    var selectionDate: Date? = null


//    get data

    fun getUserAddress() {
        execute(userRepoImpl.getUserAddress(), userAddressesLiveData)
    }

    /**
     * Reads the addresses that getUserAddress has already loaded. If they have not arrived yet,
     * this method does nothing.
     */
    fun selectAddress() {
        userAddressesLiveData.value?.fetchData()?.data?.let { addressList ->
            when (company.companyType) {
                CompanyType.MULTI_STORE -> {
                    // Takes the last address whose id matches the stored selected-address id. It
                    // sets that address only if it has a storeId; otherwise the current selection
                    // is left unchanged.
                    addressList.findLast { item -> item.id == userRepoImpl.getSelectedAddressId() }?.let { item ->
                        if (item.storeId != null) {
                            selectedAddress.value = item
                        }
                    }
                }
                // Picks the address flagged isDefault == 1, or else the last one in the list. An
                // empty list leaves the selection unchanged.
                CompanyType.MARKET_PLACE -> {
                    (addressList.find { item -> item.isDefault == 1 } ?: addressList.lastOrNull())?.let { item ->
                        selectedAddress.value = item
                    }
                }
                CompanyType.MAIN_STORE -> {
                    // Only addresses belonging to company.mainStore are considered. Unlike the
                    // other branches, this one sets selectedAddress to null when no address
                    // matches.
                    val branchAddresses = addressList.filter { item -> item.storeId == company.mainStore }
                    selectedAddress.value = branchAddresses.find { item -> item.isDefault == 1 } ?: (branchAddresses.lastOrNull())
                }
                null -> {}
            }
        }
    }

    fun getCompanyBrunches() = execute(
        companyRepoImpl.getBrunchesList(true).doOnSuccess {
            // A default is filled in only when nothing is selected, so a reload keeps the user's
            // earlier pick.
            if (selectBrunch.value == null && it.data.isNotEmpty())
                selectBrunch.postValue(it.data.first())
        }, brunchesLiveData)

    fun getDeliveryTimes() = execute(companyRepoImpl.getDeliveryTimes(selectionDate?.formatToServerDateDefaults()).doOnSuccess {
        if (selectedDeliveryTimes.value == null && !it.data.isNullOrEmpty())
            selectedDeliveryTimes.postValue(it.data.first())
    }, deliveryTimesLiveData)

    fun getOnlineCart() = execute(cartRepo.getCart(), cartLiveData)

    /**
     * Returns false before delivery times have loaded, and also when the loaded list is empty.
     */
    fun hasAvailableTimes() = !deliveryTimesLiveData.value?.fetchData()?.data.isNullOrEmpty()

//    select data

    fun setSelectTime(time: DeliveryTimes) {
        selectedDeliveryTimes.value = time
    }

    fun setSelectAddress(address: Address) {
        selectedAddress.value = address
        // For MULTI_STORE companies the choice is saved, so that selectAddress can later find it
        // by id.
        if (company.companyType == CompanyType.MULTI_STORE)
            userRepoImpl.updateSelectedAddress(address)
    }

    fun setSelectBrunch(item: Brunch) {
        selectBrunch.value = item
    }

//    check data

    fun checkSelectAddress() = selectedAddress.value != null

    /**
     * Returns true only when an address is selected and its compalete field equals 1.
     */
    fun checkAddressIsComplete() = (selectedAddress.value != null && selectedAddress.value?.compalete == 1)

    fun checkSelectTimes() = (selectedDeliveryTimes.value != null)

    fun checkSelectBrunch() = (selectBrunch.value != null)

    fun isUserHasAddress() = !userAddressesLiveData.value?.fetchData()?.data.isNullOrEmpty()

//    submit data

    fun submitOrder(calling: Boolean, comment: String, payment: Int, pickup: Boolean = false) = execute(orderRepoImpl.submitOrder(
        address = selectedAddress.value?.id ?: 0,
        date = selectionDate?.formatToServerDateDefaults() ?: "", time = selectedDeliveryTimes.value?.id ?: 0,
        calling = if (calling) 1 else 0, paymentType = payment, comment = comment, storeId = selectBrunch.value?.id ?: 0,
        shippingFees = getShippingFees(pickup), pickup = pickup
    ), orderSubmitLiveData)

    /**
     * Uses the same fallbacks as submitOrder: 0 for a missing address, time or branch, and "" for
     * a missing date. The file lists are passed through unchanged.
     */
    fun submitPrescription(requireCall: Boolean, typ: PrescriptionType = PrescriptionType.PERSONAL, pickup: Boolean = false, comment: String? = null, payment: Int, prescriptionFiles: List<File>, nationalIdFiles: List<File>?, companyIdFiles: List<File>?, approvalFiles: List<File>?) = execute(orderRepoImpl.submitPrescription(
        requireCall, payment, shippingFees = getShippingFees(pickup),
        selectionDate?.formatToServerDateDefaults() ?: "", selectedDeliveryTimes.value?.id ?: 0,
        typ, pickup, comment, address = selectedAddress.value?.id
            ?: 0, brunchId = selectBrunch.value?.id ?: 0,
        prescriptionFiles, nationalIdFiles, companyIdFiles, approvalFiles
    ), orderSubmitLiveData)

    /**
     * Pickup orders always cost 0. Otherwise the configured fee type chooses the source of the
     * fee. For example, with BASE_ON_STORE and a selected branch whose fees are 15.5, the result
     * is 15.5; with no branch selected it is 0. An unrecognised fee type also gives 0.
     */
    fun getShippingFees(pickup: Boolean): Float {
        var shippingFees: Float = 0.0f
        if (!pickup) {
            shippingFees = when (orderRepoImpl.getDeliveryFeesType()) {
                DeliveryFeesType.BASED_ON_COMPANY.value -> orderRepoImpl.getShippingFees().toFloat()
                DeliveryFeesType.BASE_ON_STORE.value -> selectBrunch.value?.fees ?: 0.0f
                DeliveryFeesType.BASE_ON_TIME.value -> selectedDeliveryTimes.value?.fees ?: 0.0f
                else -> 0.0f
            }
        }
        return shippingFees
    }

    /**
     * The promo result arrives in promoCodeLiveData. This method does not change any selection.
     */
    fun submitPromoCode(code: String) = execute(orderRepoImpl.submitPromo(code), promoCodeLiveData)

    /**
     * Prefers the total from the loaded cart. It falls back to cartRepo.getCartTotal when the cart
     * has not loaded or its cartTotal is null.
     */
    fun getCartTotal() = cartLiveData.value?.fetchData()?.data?.cartTotal
            ?: cartRepo.getCartTotal()

    fun isTheSameStore(newStoreId: Int): Boolean {
        // The store id returned by the use case is compared directly with newStoreId.
        val currentStoreId = getCurrentStoreUseCase()
        return currentStoreId == newStoreId
    }

}
