/*
 * Loads product data through ProductRepoImpl and publishes each result as a view state on one-shot
 * live events, with cart handling inherited from BaseViewModelWithCart. Each loader passes a
 * repository call and its target event to the base class's execute. Lookups by id and by barcode
 * both report to productLiveData. The selected unit is kept apart: the first product load seeds it
 * with the default unit, and setUnit overwrites it.
 */
package com.galtevik.pharmacy.presenter.product

import com.galtevik.pharmacy.base.BaseViewModelWithCart
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.FilterResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.Unit
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

class ProductViewModel @Inject constructor(
    private val productRepoImpl: ProductRepoImpl,
    cartRepo: CartRepoImpl
) : BaseViewModelWithCart(cartRepo) {

    /**
     * Each event is created lazily on first access, and the matching Observer getter returns that
     * same instance.
     */
    val productLiveData: SingleLiveEvent<IViewState<ResponseWrapper<Product>>> by lazy { SingleLiveEvent<IViewState<ResponseWrapper<Product>>>() }

    val productListLiveData: SingleLiveEvent<IViewState<FilterResponse>> by lazy { SingleLiveEvent<IViewState<FilterResponse>>() }

    val productFavouriteLiveData: SingleLiveEvent<IViewState<Any>> by lazy { SingleLiveEvent<IViewState<Any>>() }

    /**
     * Holds the chosen unit. It stays null until a product loaded by id seeds it or setUnit is
     * called.
     */
    val selectedUnitLifeData: SingleLiveEvent<Unit> by lazy { SingleLiveEvent<Unit>() }

    val productObserver get() = productLiveData

    val productListObserver get() = productListLiveData

    val productFavouriteObserver get() = productFavouriteLiveData

    fun getProductById(id: Int) {
        val product = productRepoImpl
            .getProductById(id).doOnSuccess {
                // Seeding happens only when the product has units and none is chosen yet, so
                // reloading a product keeps the user's earlier choice. postValue can be called
                // from any thread.
                if (it.data.unit.isNotEmpty() && selectedUnitLifeData.value == null)
                    // updateData runs on the product before the unit is picked. If no unit is
                    // flagged isDefault, firstOrNull gives null and null is posted.
                    selectedUnitLifeData.postValue(it.data.apply {
                        this.updateData()
                    }.unit.firstOrNull { it.isDefault })
            }

        execute(
            product,
            productLiveData
        )
    }

    fun getProductByBarcode(barcode: String) {
        execute(
            productRepoImpl.getProductByBarcode(barcode),
            productLiveData
        )
    }

    fun getSliderProductById(id: Int) {
        // Slider results go to productListLiveData, separate from the single-product event.
        execute(
            productRepoImpl.getSliderProducts(id, 0),
            productListLiveData
        )
    }

    /**
     * The status is passed to the repository unchanged and defaults to 1.
     */
    fun setProductToFavouriteList(productId: Int, status: Int = 1) {
        execute(
            productRepoImpl.setProductToFavourite(productId, status),
            productFavouriteLiveData
        )
    }

    fun setUnit(item: Unit) {
        // Assigns value synchronously, so unlike the postValue seeding above, it must be called on
        // the main thread.
        selectedUnitLifeData.value = item
    }
}
