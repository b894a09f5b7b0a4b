/*
 * Passes page requests of a given PageType straight to PageApi and returns its Single unchanged,
 * so subscribing, threading and error handling are left to the caller.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.remote.calls.PageApi
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Page
import com.galtevik.pharmacy.domain.model.PageType
import com.galtevik.pharmacy.domain.repo.PageRepo
import io.reactivex.Single
import javax.inject.Inject

class PageRepoImpl @Inject constructor(
    private val pageApi: PageApi
) : PageRepo {
    override fun getPage(type: PageType): Single<ResponseWrapper<List<Page>>> {
        return pageApi.getPage(type)
    }
}
