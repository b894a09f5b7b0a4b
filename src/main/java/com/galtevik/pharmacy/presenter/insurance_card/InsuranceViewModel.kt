/*
 * Routes the insurance screen's requests through UserRepoImpl into two live-data streams: the full
 * sync goes into insuranceObserver, and uploads and deletes go into the shared action stream.
 */
package com.galtevik.pharmacy.presenter.insurance_card

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.model.InsuranceFileType
import com.galtevik.pharmacy.domain.model.InsuranceList
import com.galtevik.pharmacy.network.IViewState
import java.io.File
import javax.inject.Inject

/**
 * Insurance documents: a full sync of the three lists, and the upload/delete actions, whose
 * answers carry the lists again.
 */
class InsuranceViewModel @Inject constructor(private val userRepoImpl: UserRepoImpl) : BaseViewModel() {

    val insuranceObserver by lazy { SingleLiveEvent<IViewState<ResponseWrapper<InsuranceList>>>() }
    /**
     * Reached from outside only through observerAction. Both streams are built lazily on first
     * access.
     */
    private val actionLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<InsuranceList>>>() }

    fun observerAction(): SingleLiveEvent<IViewState<ResponseWrapper<InsuranceList>>> = actionLiveData

    fun syncInsuranceFile() = execute(userRepoImpl.getUserInsuranceDoc(), insuranceObserver)

    fun uploadInsuranceDoc(type: InsuranceFileType, files: List<File>) =
        execute(userRepoImpl.uploadInsuranceDoc(type, files), actionLiveData)

    /**
     * Shares the upload stream, so a delete result cannot be told apart from an upload result by
     * stream alone.
     */
    fun deleteDoc(id: Int) = execute(userRepoImpl.deleteDoc(id), actionLiveData)
}
