/*
 * Retrofit calls behind the home screen: sliders, sections and categories, their product listings,
 * and a filtered product search. Listing calls page with an offset query that defaults to 0, and
 * they return FilterResponse directly rather than a ResponseWrapper. getHomeCategory is a suspend
 * function, while the rest return RxJava Singles.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.FilterRequest
import com.galtevik.pharmacy.data.remote.response_models.FilterResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.Section
import com.galtevik.pharmacy.domain.model.Slider
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi {

    @GET("home/slider")
    fun getSlider(): Single<ResponseWrapper<List<Slider>>>

    @GET("home/slider/getById/{id}")
    fun getSliderById(@Path("id") id: Int, @Query("offset") offset: Int = 0): Single<FilterResponse>

    @GET("home/section")
    fun getSections(): Single<ResponseWrapper<List<Section>>>

    @GET("home/section/getById/{id}")
    fun getSectionById(@Path("id") id: Int, @Query("offset") offset: Int = 0): Single<FilterResponse>

    @GET("home/category/getFromHome")
    suspend fun getHomeCategory(): ResponseWrapper<List<Category>>

    /**
     * id defaults to 0, which sends getById/0 in the path when the caller leaves it out.
     */
    @GET("home/category/getById/{id}")
    fun getCategoryById(@Path("id") id: Int = 0): Single<ResponseWrapper<List<Category>>>

    @GET("category/product/{id}")
    fun getCategoryProductById(@Path("id") id: Int, @Query("offset") offset: Int = 0): Single<FilterResponse>

    @POST("product/filter")
    fun getProductByFilter(@Query("offset") offset: Int = 0, @Query("limit") limit: Int? = null, @Body filter: FilterRequest): Single<FilterResponse>

}
