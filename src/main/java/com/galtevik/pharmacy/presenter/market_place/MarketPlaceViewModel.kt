/*
 * Loads the marketplace store groups from CompanyRepoImpl into storeCategoryLiveData and passes
 * the user's store choice back to that repository.
 */
package com.galtevik.pharmacy.presenter.market_place

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.domain.model.Store
import com.galtevik.pharmacy.domain.model.StoreGroup
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

class MarketPlaceViewModel @Inject constructor(private val companyRepoImpl: CompanyRepoImpl) : BaseViewModel() {

    val storeCategoryLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<StoreGroup>>>>() }

    /**
     * Returns nothing, so the result reaches callers only through storeCategoryLiveData.
     */
    fun getMarketPlaceStores() {
        execute(companyRepoImpl.getMarketPlaceStores(), storeCategoryLiveData)
    }

    /**
     * The chosen store becomes the store every later request is made for.
     */
    fun setSelectedStore(store: Store) {
        // Changes repository state only. No live data reports anything for this call.
        companyRepoImpl.setSelectedMarketPlace(store)
    }
}
