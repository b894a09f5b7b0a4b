/*
 * Retrofit RxJava reads of company-level data: the company record, its stores, regions, delivery
 * time slots for a date, marketplace store groups and the flash deal check. Every call returns a
 * Single of ResponseWrapper, and none of them sends a body.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.domain.model.FlashDeal
import com.galtevik.pharmacy.domain.model.Governorate
import com.galtevik.pharmacy.domain.model.StoreGroup
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CompanyApi {

    @GET("company/getById")
    fun getCompanyById(): Single<ResponseWrapper<Company>>

    /**
     * pickup defaults to false and is always sent, so leaving it out still adds pickup=false to
     * the query.
     */
    @GET("company/stores")
    fun getCompanyStores(
        @Query("pickup") pickup: Boolean = false
    ): Single<ResponseWrapper<List<Brunch>>>

    @GET("company/regions")
    fun getRegions(): Single<ResponseWrapper<List<Governorate>>>

    @GET("company/deliverytime")
    fun getDeliveryTimes(@Query("date") date: String): Single<ResponseWrapper<List<DeliveryTimes>>>

    @GET("marketplace")
    fun getMarketPlaceStore(): Single<ResponseWrapper<List<StoreGroup>>>

    @GET("company/flashDeal")
    fun getCheckForFlashDeals(): Single<ResponseWrapper<FlashDeal>>
}
