/*
 * Declares the Retrofit suspend calls for product search: autocomplete matches posted with a query
 * and a nullable offset, and a GET of popular search strings, both wrapped in the data/message
 * envelope.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.SearchRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Product
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SearchApi {

    /**
     * Quick product-name matches for the text typed so far.
     */
    @POST("product/autoComplete")
    suspend fun search(@Body request: SearchRequest): ResponseWrapper<List<Product>>

    @GET("product/popularSearch")
    suspend fun getPopularSearch(): ResponseWrapper<List<String>>
}
