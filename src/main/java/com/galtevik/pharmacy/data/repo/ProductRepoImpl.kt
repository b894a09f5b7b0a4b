/*
 * Fetches product listings, single products, favourites, brands and search results from HomeApi
 * and ProductApi, and holds no state beyond those two APIs. Listing methods take an offset that is
 * passed straight through for paging and return a FilterResponse. Search is offered both as a
 * one-shot Single and as an Observable for autocomplete.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.remote.calls.HomeApi
import com.galtevik.pharmacy.data.remote.calls.ProductApi
import com.galtevik.pharmacy.data.remote.request_models.FavouriteRequest
import com.galtevik.pharmacy.data.remote.request_models.FilterRequest
import com.galtevik.pharmacy.data.remote.request_models.SearchFilterRequest
import com.galtevik.pharmacy.data.remote.response_models.FilterResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import com.galtevik.pharmacy.domain.repo.ProductRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ProductRepoImpl @Inject constructor(
    private val homeApi: HomeApi,
    private val productApi: ProductApi
) : ProductRepo {

    override fun getSliderProducts(id: Int, offset: Int): Single<FilterResponse> {
        return homeApi.getSliderById(id, offset)
    }

    override fun getBrandProducts(id: Int, offset: Int): Single<FilterResponse> {
        return productApi.getBrandProducts(id, offset)
    }

    override fun getSectionProducts(id: Int, offset: Int): Single<FilterResponse> {
        return homeApi.getSectionById(id, offset)
    }

    override fun getProductById(id: Int): Single<ResponseWrapper<Product>> {
        // The numeric id is sent as a string; the same endpoint is reused for barcode lookups
        // below.
        return productApi.getProductById(id.toString())
    }

    override fun getProductByBarcode(barcode: String): Single<ResponseWrapper<Product>> {
        // Reuses the by-id endpoint with the barcode in the id slot and an extra argument of 1.
        return productApi.getProductById(barcode, 1)
    }

    /**
     * Not declared with override, so it can be reached only through ProductRepoImpl itself, not
     * through ProductRepo.
     */
    fun getCategoryProduct(id: Int, offset: Int): Single<FilterResponse> {
        return homeApi.getCategoryProductById(id, offset)
    }

    override fun getProductByFilter(
        filter: FilterRequest,
        offset: Int,
        limit: Int?
    ): Single<FilterResponse> {
        // offset and limit are named while filter is passed third by position; a null limit is
        // handed to the API as is.
        return homeApi.getProductByFilter(offset = offset, limit = limit, filter)
    }

    override fun setProductToFavourite(id: Int, status: Int): Completable {
        // Only a status of 1 adds the favourite; any other value, such as 0, removes it, using the
        // bare id instead of a request object.
        return if (status == 1)
            productApi.addProductToFavourite(FavouriteRequest(id))
        else
            productApi.removeProductFromFavourite(id)
    }

    override fun getFavouriteProduct(offset: Int): Single<FilterResponse> {
        return productApi.getMyFavouriteProducts(offset)
    }

    override fun getBrands(offset: Int): Single<ResponseWrapper<List<Brand>>> {
        return productApi.getBrand(offset)
    }

    override fun searchByText(
        query: String,
        filters: List<Int>?
    ): Single<ResponseWrapper<List<Section>>> {
        // The query and an optional list of filter ids are bundled into one SearchFilterRequest; a
        // null filters list is passed through unchanged.
        return productApi.search(SearchFilterRequest(query, filters))
    }

    override fun searchByTextAutoComplete(
        query: String,
        filters: List<Int>?
    ): Observable<ResponseWrapper<List<Section>>> {
        return productApi.searchAutoComplete(SearchFilterRequest(query, filters))
    }

    override fun getSearchProducts(offset: Int, searchMore: SearchMore): Single<FilterResponse> {
        return productApi.getSearchProducts(offset = offset, body = searchMore)
    }
}
