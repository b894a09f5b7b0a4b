/*
 * Declares the fetch of the pages of one PageType, returned as an RxJava Single wrapping the
 * server's list.
 */
package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Page
import com.galtevik.pharmacy.domain.model.PageType
import io.reactivex.Single

interface PageRepo {

    fun getPage(type: PageType): Single<ResponseWrapper<List<Page>>>
}
