/*
 * Serves company-level data from CompanyApi and copies some of it into LocalStore. Most methods
 * return the API Single unchanged. getCompanyDetails adds a success hook that caches the fee type,
 * shipping fees, company object and a currency chosen by language, and setSelectedMarketPlace
 * stores the chosen store id. OrderRepoImpl later reads deliveryFeesType and shippingFees from the
 * same LocalStore, so those reads hold server values only after getCompanyDetails has succeeded.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.common.utils.formatToServerDateDefaults
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.CompanyApi
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.domain.model.FlashDeal
import com.galtevik.pharmacy.domain.model.Governorate
import com.galtevik.pharmacy.domain.model.Store
import com.galtevik.pharmacy.domain.model.StoreGroup
import com.galtevik.pharmacy.domain.repo.CompanyRepo
import com.yariksoffice.lingver.Lingver
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class CompanyRepoImpl @Inject constructor(
    private val companyApi: CompanyApi,
    private val localStoreImpl: LocalStore
) : CompanyRepo {
    override fun getRegions(): Single<ResponseWrapper<List<Governorate>>> {
        return companyApi.getRegions()
    }

    override fun getDeliveryTimes(date: String?): Single<ResponseWrapper<List<DeliveryTimes>>> {
        // A null date falls back to the current date, formatted by formatToServerDateDefaults.
        return companyApi.getDeliveryTimes(date = date ?: Date().formatToServerDateDefaults())
    }

    override fun getCompanyDetails(): Single<ResponseWrapper<Company>> {
        return companyApi.getCompanyById()
            .doOnSuccess {
                localStoreImpl.setDeliveryFeesType(it.data!!.feesBasedOn.value)
                localStoreImpl.shippingFees = it.data.shippingFees

                localStoreImpl.company = it.data

                // Only the language code "en" picks currencyEn; any other language picks
                // currencyAr.
                if (Lingver.getInstance().getLanguage() == "en") {
                    localStoreImpl.currency = it.data.currencyEn
                } else {
                    localStoreImpl.currency = it.data.currencyAr
                }

            }
    }

    override fun getBrunchesList(pickup: Boolean): Single<ResponseWrapper<List<Brunch>>> {
        return companyApi.getCompanyStores(pickup)
    }

    override fun checkFlashDeal(): Single<ResponseWrapper<FlashDeal>> {
        return companyApi.getCheckForFlashDeals()
    }

    override fun getMarketPlaceStores(): Single<ResponseWrapper<List<StoreGroup>>> {
        return companyApi.getMarketPlaceStore()
    }

    override fun setSelectedMarketPlace(store: Store) {
        // The marketplace store's id is stored under selectedBrunch.
        localStoreImpl.selectedBrunch = store.id
    }
}
