/*
 * Retrofit RxJava calls for orders: the status list, the customer's orders, order details,
 * checkout, cancellation, prescription upload, order surveys and promo codes. Order-returning
 * calls wrap the Order in ResponseWrapper, and surveyOrder is a Completable that reports only
 * success or failure.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.CheckoutRequest
import com.galtevik.pharmacy.data.remote.request_models.OrderRequest
import com.galtevik.pharmacy.data.remote.request_models.SurveyRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.OrderStatus
import com.galtevik.pharmacy.domain.model.PromoCode
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface OrderApi {

    @GET("company/orderStatus")
    fun getOrderStatues(): Single<ResponseWrapper<List<OrderStatus>>>

    /**
     * A POST with no body or parameters, unlike the other order calls.
     */
    @POST("order/myOrder")
    fun orderList(): Single<ResponseWrapper<List<Order>>>

    @POST("order/orderDetails")
    fun orderDetails(@Body request: OrderRequest): Single<ResponseWrapper<Order>>

    @POST("order/checkOut")
    fun submitOrder(@Body request: CheckoutRequest): Single<ResponseWrapper<Order>>

    @POST("order/cancelOrder")
    fun cancelOrder(@Body order: OrderRequest): Single<ResponseWrapper<Order>>

    @Multipart
    @POST("order/uploadPrescription")
    fun submitPrescriptionOrder(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>, @Part attach: List<MultipartBody.Part>): Single<ResponseWrapper<Order>>

    @POST("order/survey")
    fun surveyOrder(@Body request: SurveyRequest): Completable

    /**
     * The code is sent as a query parameter, not as a body.
     */
    @POST("promoCode")
    fun submitPromoCode(@Query("promo_code") code: String): Single<ResponseWrapper<PromoCode>>
}
