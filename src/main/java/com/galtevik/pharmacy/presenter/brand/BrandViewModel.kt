/*
 * Serves brand pages. getBrands passes the repository call for one offset, together with
 * brandLiveData, to the base execute.
 */
package com.galtevik.pharmacy.presenter.brand

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

class BrandViewModel @Inject constructor(
    private val productRepoImpl: ProductRepoImpl
) : BaseViewModel() {

    private val brandLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Brand>>>>() }

    /**
     * Returns the lazily made instance itself, so the fragment observes the same object that
     * getBrands hands to execute.
     */
    val brandObserver: SingleLiveEvent<IViewState<ResponseWrapper<List<Brand>>>> get() = brandLiveData

    /**
     * One page of brands starting at offset (the number already shown).
     */
    fun getBrands(offset: Int) = execute(productRepoImpl.getBrands(offset), brandLiveData)
}
