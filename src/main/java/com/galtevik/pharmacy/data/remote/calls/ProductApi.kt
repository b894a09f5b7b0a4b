/*
 * Declares Retrofit endpoints for the product catalogue: fetching one product, searching, paging
 * search and brand results, and managing favourites. Each method returns an RxJava type, so the
 * request is sent when the caller subscribes. List endpoints take an offset query that defaults to
 * 0 for the first page.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.FavouriteRequest
import com.galtevik.pharmacy.data.remote.request_models.SearchFilterRequest
import com.galtevik.pharmacy.data.remote.response_models.FilterResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    @GET("product/getById/{id}")
    fun getProductById(@Path("id") productId: String, @Query("type") type: Int = 0): Single<ResponseWrapper<Product>>

    /**
     * Sends the same POST and body as search below, but returns an Observable instead of a Single.
     */
    @POST("product/productSearch")
    fun searchAutoComplete(@Body searchModel: SearchFilterRequest): Observable<ResponseWrapper<List<Section>>>

    @POST("product/productSearch")
    fun search(@Body searchModel: SearchFilterRequest): Single<ResponseWrapper<List<Section>>>

    /**
     * Paged follow-up to a search: the SearchMore body describes the query and offset selects the
     * page.
     */
    @POST("product/productSearchItems")
    fun getSearchProducts(@Query("offset") offset: Int = 0, @Body body: SearchMore): Single<FilterResponse>

    @GET("product/productsBrand")
    fun getBrand(
        @Query("offset") offset: Int = 0,
    ): Single<ResponseWrapper<List<Brand>>>

    @GET("product/productsByBrand/{id}")
    fun getBrandProducts(
        @Path("id") brandId: Int,
        @Query("offset") offset: Int = 0,
    ): Single<FilterResponse>

    /**
     * This POST has no body; only the offset query is sent.
     */
    @POST("product/myFavourite")
    fun getMyFavouriteProducts(@Query("offset") offset: Int = 0): Single<FilterResponse>

    /**
     * Completable reports only success or failure; any response body is discarded.
     */
    @POST("product/addFavourite")
    fun addProductToFavourite(@Body request: FavouriteRequest): Completable

    @DELETE("product/removeFavourite")
    fun removeProductFromFavourite(@Query("product_id") productId: Int): Completable

}
