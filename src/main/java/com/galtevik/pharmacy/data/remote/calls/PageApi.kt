/*
 * Retrofit call for one page. The PageType fills the path, and the result arrives as a Single of
 * the wrapped page list.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Page
import com.galtevik.pharmacy.domain.model.PageType
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PageApi {

    /**
     * The page goes by its type name, e.g. page/ABOUT.
     */
    @GET("page/{type}")
    fun getPage(@Path("type") type: PageType): Single<ResponseWrapper<List<Page>>>
}
