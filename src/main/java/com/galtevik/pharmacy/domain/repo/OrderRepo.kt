/*
 * Declares order operations. getShippingFees and getDeliveryFeesType return values directly, with
 * no subscription. Remote calls cover order statuses, list and details, cancellation, promo codes,
 * order and prescription submission, and surveys. Each returns an RxJava Single except
 * submitSurvey, a Completable with no result body.
 */
package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.OrderStatus
import com.galtevik.pharmacy.domain.model.PrescriptionType
import com.galtevik.pharmacy.domain.model.PromoCode
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

interface OrderRepo {

    fun getShippingFees(): Float
    fun getDeliveryFeesType(): Int
    fun getOrderStatuses(): Single<ResponseWrapper<List<OrderStatus>>>
    fun getOrderList(): Single<ResponseWrapper<List<Order>>>
    fun getOrderDetails(id: Int): Single<ResponseWrapper<Order>>
    fun cancelOrder(orderId: Int): Single<ResponseWrapper<Order>>
    /**
     * The comment is required, while each of the five ratings is nullable and may be passed as
     * null.
     */
    fun submitSurvey(
        orderId: Int,
        comment: String,
        rate1: Float?,
        rate2: Float?,
        rate3: Float?,
        rate4: Float?,
        rate5: Float?

    ): Completable


    fun submitPromo(code: String): Single<ResponseWrapper<PromoCode>>
    /**
     * paymentType, storeId and shippingFees default to null. pickup has no default, so every
     * caller must pass it.
     */
    fun submitOrder(
        address: Int,
        date: String,
        time: Int,
        calling: Int,
        paymentType: Int? = null,
        comment: String,
        storeId: Int? = null,
        shippingFees: Float? = null,
        pickup: Boolean
    ): Single<ResponseWrapper<Order>>

    /**
     * prescriptionFiles is required and non-null. The national ID, company and approval file lists
     * are nullable. shippingFees defaults to 0f here, but to null in submitOrder.
     */
    fun submitPrescription(
        requireCall: Boolean,
        paymentType: Int,
        shippingFees: Float? = 0f,
        deliveryDate: String,
        deliveryTimeId: Int = 0,
        typ: PrescriptionType,
        pickup: Boolean,
        note: String? = null,
        address: Int? = null,
        brunchId: Int? = null,
        prescriptionFiles: List<File>,
        nationalIdFiles: List<File>?,
        companyFiles: List<File>?,
        approvalFiles: List<File>?
    ): Single<ResponseWrapper<Order>>

}
