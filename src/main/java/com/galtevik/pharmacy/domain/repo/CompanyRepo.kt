/*
 * Declares company details, delivery times, regions, branches, the flash deal, and marketplace
 * store groups, each as an RxJava Single. setSelectedMarketPlace returns Unit.
 */
package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.domain.model.FlashDeal
import com.galtevik.pharmacy.domain.model.Governorate
import com.galtevik.pharmacy.domain.model.Store
import com.galtevik.pharmacy.domain.model.StoreGroup
import io.reactivex.Single

interface CompanyRepo {

    fun getCompanyDetails(): Single<ResponseWrapper<Company>>

    /**
     * date is nullable, so a caller may pass null.
     */
    fun getDeliveryTimes(date: String?): Single<ResponseWrapper<List<DeliveryTimes>>>

    fun getRegions(): Single<ResponseWrapper<List<Governorate>>>

    /**
     * pickup defaults to false when omitted.
     */
    fun getBrunchesList(pickup: Boolean = false): Single<ResponseWrapper<List<Brunch>>>

    fun checkFlashDeal(): Single<ResponseWrapper<FlashDeal>>

    fun getMarketPlaceStores(): Single<ResponseWrapper<List<StoreGroup>>>

    fun setSelectedMarketPlace(store: Store)

}
