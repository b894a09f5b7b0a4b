/*
 * Loads a page of a given type through the repository. It publishes the resulting view states to
 * one LiveData, which is exposed as pageObserver.
 */
package com.galtevik.pharmacy.presenter.page

import androidx.lifecycle.MutableLiveData
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.PageRepoImpl
import com.galtevik.pharmacy.domain.model.Page
import com.galtevik.pharmacy.domain.model.PageType
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

class PageViewModel @Inject constructor(
    private val pageRepoImpl: PageRepoImpl
) : BaseViewModel() {

    /**
     * Created on first access, by either pageObserver or loadPage.
     */
    private val pageLiveData by lazy { MutableLiveData<IViewState<ResponseWrapper<List<Page>>>>() }
    val pageObserver get() = pageLiveData

    fun loadPage(type: PageType) {
        // Each call hands the same LiveData to execute, so every load reports through
        // pageObserver.
        execute(pageRepoImpl.getPage(type), pageLiveData)
    }
}
