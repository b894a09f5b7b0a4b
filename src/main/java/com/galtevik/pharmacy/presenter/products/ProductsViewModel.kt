/*
 * Loads pages of products from several sources through ProductRepoImpl and publishes each list
 * result into one shared event, productObserver. Favourite toggles go to their own event instead.
 * Because every list loader writes to productLiveData, the observer sees whichever request
 * finished last, and isEndLastPage inspects that same last result. A filter set with setFilter is
 * kept and reused by getProductByFilter until it is replaced.
 */
package com.galtevik.pharmacy.presenter.products

import com.galtevik.pharmacy.base.BaseViewModelWithCart
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.request_models.FilterRequest
import com.galtevik.pharmacy.data.remote.response_models.FilterResponse
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

class ProductsViewModel @Inject constructor(private val productRepoImpl: ProductRepoImpl, cartRepo: CartRepoImpl) :
    BaseViewModelWithCart(cartRepo) {

    /**
     * Created lazily on first access. productObserver exposes the same instance as a read-only
     * property.
     */
    private val productLiveData: SingleLiveEvent<IViewState<FilterResponse>> by lazy { SingleLiveEvent<IViewState<FilterResponse>>() }
    val productObserver: SingleLiveEvent<IViewState<FilterResponse>> get() = productLiveData

    val productFavouriteLiveData: SingleLiveEvent<IViewState<Any>> by lazy { SingleLiveEvent<IViewState<Any>>() }

    private var filter: FilterRequest? = null

    /**
     * The last page was reached when the latest page came back empty.
     */
    val isEndLastPage: Boolean get() = productLiveData.value?.fetchData()?.data?.isEmpty() == true

    fun getSliderProducts(id: Int, offset: Int = 0) {
        execute(productRepoImpl.getSliderProducts(id, offset), productLiveData)
    }

    fun getSectionProducts(id: Int, offset: Int = 0) {
        execute(productRepoImpl.getSectionProducts(id, offset), productLiveData)
    }

    fun getSearchProducts(offset: Int = 0, searchMore: SearchMore) {
        execute(productRepoImpl.getSearchProducts(offset, searchMore), productLiveData)
    }

    /**
     * A stored filter takes priority over id, which is only used to build FilterRequest(id) when
     * no filter is set. refresh forces offset 0 and a null limit. Otherwise a limit of 0 becomes
     * null and any other value, null included, passes through: limit 20 gives 20 and limit 0 gives
     * null.
     */
    fun getProductByFilter(id: Int, offset: Int = 0, refresh: Boolean = false, limit: Int? = null) {
        execute(
            productRepoImpl.getProductByFilter(
                filter = filter ?: FilterRequest(id),
                offset = if (refresh) 0 else offset,
                limit = if (refresh) null else if (limit == null || limit != 0) limit else null
            ), productLiveData
        )
    }

    fun getProductByBrand(id: Int, offset: Int = 0) {
        execute(productRepoImpl.getBrandProducts(id, offset), productLiveData)
    }

    fun getMyFavouriteProducts(offset: Int = 0) {
        execute(productRepoImpl.getFavouriteProduct(offset), productLiveData)
    }

    /**
     * Uses its own event so that toggling a favourite does not overwrite the product list result.
     * status defaults to 1.
     */
    fun setProductToFavouriteList(productId: Int, status: Int = 1) {
        execute(productRepoImpl.setProductToFavourite(productId, status), productFavouriteLiveData)
    }

    fun disposeAPI() = publishedCompositeDisposable.clear()

    fun getFilter(): FilterRequest? = filter

    fun setFilter(filter: FilterRequest?) {
        this.filter = filter
    }
}
