/*
 * Supplies the cart screen's data. getOnlineCart passes the repository's cart request to the
 * inherited execute together with the single-event LiveData that getCartObserver returns. Totals
 * and user checks are read from LocalStore.
 */
package com.galtevik.pharmacy.presenter.cart

import com.galtevik.pharmacy.base.BaseViewModelWithCart
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.domain.model.Cart
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

class CartViewModel @Inject constructor(
    private val cartRepo: CartRepoImpl,
    private val localStoreImpl: LocalStore
) : BaseViewModelWithCart(cartRepo) {

    private val cartLiveData: SingleLiveEvent<IViewState<ResponseWrapper<Cart>>> by lazy {
        SingleLiveEvent()
    }

    fun getCartObserver(): SingleLiveEvent<IViewState<ResponseWrapper<Cart>>> {
        return cartLiveData
    }

    fun getOnlineCart() = execute(cartRepo.getCart(), cartLiveData)

    fun getCartTotal(): Float {
        return localStoreImpl.cartTotal
    }

    /**
     * Adds price times quantity plus totalOfAddedRelated for each product in the last posted cart,
     * so price 5, quantity 2 and 3 related give 13. The result is null before any state has been
     * posted.
     */
    fun getCartTotalBefore(): Double? {
        return cartLiveData.value?.fetchData()?.data?.products?.sumOf { it.price * it.quantity + it.totalOfAddedRelated }
    }

    fun userAllowToCheckOut(): Boolean = localStoreImpl.userAccessMode

    fun isUserVerified() = localStoreImpl.getUser()?.isVerified == true

}
