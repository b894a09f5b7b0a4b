/*
 * Loads the home screen's sliders, sections, cart summary, brands, flash deal and user addresses
 * by handing each repository call and its own SingleLiveEvent to execute, which comes from
 * BaseViewModelWithCart. Categories take a separate path: they are collected from
 * HomeCategoryUseCase and re-emitted through a shared flow. Address name, address id, company
 * phone and access mode are read straight from LocalStore. Every event holder and the category
 * flow are lazy, so each one is created the first time its getter or loader touches it.
 */
package com.galtevik.pharmacy.presenter.home

import androidx.lifecycle.viewModelScope
import com.galtevik.pharmacy.base.BaseViewModelWithCart
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.data.repo.HomeRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.CartSummary
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.FlashDeal
import com.galtevik.pharmacy.domain.model.Section
import com.galtevik.pharmacy.domain.model.Slider
import com.galtevik.pharmacy.domain.usecase.home.HomeCategoryUseCase
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainViewModel @Inject constructor(
    private val categoryUseCASE : HomeCategoryUseCase,
    private val homeRepo: HomeRepoImpl,
    private val userRepoImpl: UserRepoImpl,
    private val productRepoImpl: ProductRepoImpl,
    private val cartRepo: CartRepoImpl,
    private val companyRepoImpl: CompanyRepoImpl,
    private val localStoreImpl: LocalStore
) : BaseViewModelWithCart(cartRepo) {

    /**
     * Whichever touches it first, the getter or the load method, creates this instance, and both
     * then share it.
     */
    private val sliderLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Slider>>>>() }
    private val sectionLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Section>>>>() }
    private val cartSummaryLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<CartSummary>>>() }
    private val brandLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Brand>>>>() }
    private val flashDealLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<FlashDeal>>>() }

    // Kept as a separate Lazy so its initialization state can be queried
    private val userAddressesLiveDataDelegation = lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Address>>>>() }
    /**
     * Reading this property forces the delegate above, which is what flips isUserAddressInit.
     */
    private val userAddressesLiveData by userAddressesLiveDataDelegation

    private val categoryFlow by lazy { MutableSharedFlow<Resource<ResponseWrapper<List<Category>>>>() }
    /**
     * Each read wraps the same underlying flow in a new read-only view, so collectors cannot emit
     * into it.
     */
    val categoryFlowObserver get() = categoryFlow.asSharedFlow()

    /**
     * These getters expose the same instances that the load methods below write into.
     */
    val sliderObserver get() = sliderLiveData
    val sectionObserver get() = sectionLiveData
    val brandObserver get() = brandLiveData
    val flashDealObserver get() = flashDealLiveData
    val addressObserver get() = userAddressesLiveData
    /**
     * Reports whether the address observer exists without creating it. Reading addressObserver
     * or getUserAddress creates it, so this is true once either has run.
     */
    val isUserAddressInit get() = userAddressesLiveDataDelegation.isInitialized()

    /**
     * Each call starts a fresh request, and its result arrives through the matching event rather
     * than as a return value.
     */
    fun getLoadSlider() = execute(homeRepo.getSlider(), sliderLiveData)
    fun getSectionGroup() = execute(homeRepo.getSection(), sectionLiveData)
    fun updateCartCount() = execute(cartRepo.getCartSummary(), cartSummaryLiveData)
    fun getBrands() = execute(productRepoImpl.getBrands(), brandLiveData)
    /**
     * The LocalStore-backed members read the stored value on each call, so they reflect the latest
     * saved selection without any request.
     */
    fun userAllowToAddPrescription() = localStoreImpl.userAccessMode
    fun checkFlashDeal() = execute(companyRepoImpl.checkFlashDeal(),flashDealLiveData)
    val addressTitle get() = localStoreImpl.selectedAddressName
    val selectedAddressId get() = localStoreImpl.selectedAddressId
    fun getCompanyPhone() = localStoreImpl.company.phone
    fun getUserAddress()  = execute(userRepoImpl.getUserAddress(),userAddressesLiveData)
    fun updateSelectedAddress(address: Address) = userRepoImpl.updateSelectedAddress(address)

    
    /**
     * Each call launches a new collection in viewModelScope and returns its Job, so calling it
     * twice runs two collections. Clearing the view model cancels every collection it launched.
     */
    fun getCategory() = categoryUseCASE
        .invoke()
        .onEach {
            // The shared flow keeps no replay, so a result emitted while nothing collects
            // categoryFlowObserver is lost. While collectors exist, emit suspends until each
            // has received the value.
            categoryFlow.emit(it)
        }
        .launchIn(viewModelScope)
    
}
