/*
 * Declares product queries and favourites. Slider, section, search, brand, favourite and filter
 * listings take an offset and return a FilterResponse Single, so the caller chooses which slice to
 * request. Lookups by id or barcode return a wrapped Product.
 */
package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.request_models.FilterRequest
import com.galtevik.pharmacy.data.remote.response_models.FilterResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ProductRepo {

    /**
     * status defaults to 1. The result is a Completable, so only success or failure comes back.
     */
    fun setProductToFavourite(id: Int, status: Int = 1): Completable

    fun getSliderProducts(id: Int, offset: Int): Single<FilterResponse>

    fun getSectionProducts(id: Int, offset: Int): Single<FilterResponse>

    fun getSearchProducts(offset: Int, searchMore: SearchMore): Single<FilterResponse>

    fun getBrandProducts(id: Int, offset: Int): Single<FilterResponse>

    fun getFavouriteProduct(offset: Int): Single<FilterResponse>

    fun getProductById(id: Int): Single<ResponseWrapper<Product>>

    fun getProductByBarcode(barcode: String): Single<ResponseWrapper<Product>>

    fun searchByText(query: String, filters: List<Int>? = null): Single<ResponseWrapper<List<Section>>>

    /**
     * Unlike searchByText, this returns an Observable, which may emit more than once.
     */
    fun searchByTextAutoComplete(query: String, filters: List<Int>? = null): Observable<ResponseWrapper<List<Section>>>

    /**
     * limit defaults to null when the caller does not set a page size.
     */
    fun getProductByFilter(
        filter: FilterRequest,
        offset: Int,
        limit: Int? = null
    ): Single<FilterResponse>

    /**
     * offset defaults to 0, the start of the list.
     */
    fun getBrands(offset: Int = 0): Single<ResponseWrapper<List<Brand>>>

}
