/*
 * Holds the screen state for the branch list. getBrunches passes the repository's branch list call
 * and brunchesLiveData to execute from BaseViewModel, and the view reads the result through
 * brunchObserver.
 */
package com.galtevik.pharmacy.presenter.brunch

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.network.IViewState

import javax.inject.Inject

class BrunchesViewModel @Inject constructor(private val companyRepoImpl: CompanyRepoImpl): BaseViewModel() {

    /**
     * Created on first access, so brunchObserver and getBrunches always share this same instance.
     */
    private val brunchesLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Brunch>>>>() }
    val brunchObserver: SingleLiveEvent<IViewState<ResponseWrapper<List<Brunch>>>>
        get() = brunchesLiveData

    fun getBrunches(){
        execute(companyRepoImpl.getBrunchesList(), brunchesLiveData)
    }

}
