/*
 * Sends order, prescription, promo and survey requests to OrderApi and reads delivery settings
 * from LocalStore. Checkout builds a CheckoutRequest. Prescriptions go out as multipart: a map of
 * text fields plus a list of image parts built from up to four file groups. After a successful
 * checkout the cached cart total and count are reset to zero. Fee type and shipping fees come from
 * LocalStore as cached by CompanyRepoImpl.getCompanyDetails, so they hold server values only after
 * that call has succeeded.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.OrderApi
import com.galtevik.pharmacy.data.remote.request_models.CheckoutRequest
import com.galtevik.pharmacy.data.remote.request_models.OrderRequest
import com.galtevik.pharmacy.data.remote.request_models.SurveyRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.OrderStatus
import com.galtevik.pharmacy.domain.model.PrescriptionType
import com.galtevik.pharmacy.domain.model.PromoCode
import com.galtevik.pharmacy.domain.repo.OrderRepo
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class OrderRepoImpl @Inject constructor(
    private val orderApi: OrderApi,
    private val localStoreImpl: LocalStore
) : OrderRepo {
    override fun submitOrder(
        address: Int,
        date: String,
        time: Int,
        calling: Int,
        paymentType: Int?,
        comment: String,
        storeId: Int?,
        shippingFees: Float?,
        pickup: Boolean
    ): Single<ResponseWrapper<Order>> {
        // Arguments are positional in CheckoutRequest's constructor order, which differs from this
        // method's: calling comes after shippingFees, and pickup is sent as 1 or 0.
        val request = CheckoutRequest(
            address,
            date,
            time,
            paymentType,
            comment,
            shippingFees,
            calling,
            if (pickup) 1 else 0,
            storeId
        )
        return orderApi.submitOrder(request)
            .doOnSuccess {
                localStoreImpl.setCartTotal(0f)
                localStoreImpl.setCartCount(0f)
            }
    }

    override fun getOrderList(): Single<ResponseWrapper<List<Order>>> {
        return orderApi.orderList()
    }

    override fun getOrderDetails(id: Int): Single<ResponseWrapper<Order>> {
        return orderApi.orderDetails(OrderRequest(id))
    }
    override fun submitPrescription(
        requireCall: Boolean,
        paymentType: Int,
        shippingFees: Float?,
        deliveryDate: String,
        deliveryTimeId: Int,
        typ: PrescriptionType,
        pickup: Boolean,
        note: String?,
        address: Int?,
        brunchId: Int?,
        prescriptionFiles: List<File>,
        nationalIdFiles: List<File>?,
        companyFiles: List<File>?,
        approvalFiles: List<File>?
    ): Single<ResponseWrapper<Order>> {

        // Each text field becomes its own RequestBody keyed by the server field name; optional
        // fields are left out of the map entirely when null rather than sent empty.
        val requestBodyList = HashMap<String, RequestBody>()
        requestBodyList["pickup"] =
            if (pickup) "1".toRequestBody() else "0".toRequestBody()
        requestBodyList["required_calling"] =
            if (requireCall) "1".toRequestBody() else "0".toRequestBody()
        address?.let {
            requestBodyList["address_id"] = it.toString().toRequestBody()
        }
        brunchId?.let {
            requestBodyList["store_id"] = it.toString().toRequestBody()
        }
        // A note is added only when it has non-whitespace text, so a note of "  " sends no
        // customer_comment.
        note?.let {
            if (it.isNotBlank())
                requestBodyList["customer_comment"] = it.toRequestBody()
        }
        requestBodyList["delivery_date"] = deliveryDate.toRequestBody()
        requestBodyList["delivery_time_id"] = deliveryTimeId.toString().toRequestBody()
        // The prescription type is sent as its numeric value, not its name.
        requestBodyList["type"] = typ.value.toString().toRequestBody()
        shippingFees?.let {
            requestBodyList["shipping_fee"] = it.toString().toRequestBody()
        }
        requestBodyList["payment_type"] = paymentType.toString().toRequestBody()
        val prescriptionList = ArrayList<MultipartBody.Part>()
        // One wildcard image media type is shared by every file part, whatever the file's real
        // format.
        val mediaType = "image/*".toMediaType()
        // All four groups go into one part list and are told apart by their array-style field
        // names; a null group adds nothing, and neither does an empty prescriptionFiles list.
        prescriptionFiles.forEach { file ->
            val requestFile = file.asRequestBody(mediaType)
            val fileItem =
                MultipartBody.Part.createFormData(name = "image[]", file.name, requestFile)
            prescriptionList.add(fileItem)
        }
        nationalIdFiles?.forEach { file ->
            val requestFile = file.asRequestBody(mediaType)
            val fileItem =
                MultipartBody.Part.createFormData(name = "national_id[]", file.name, requestFile)
            prescriptionList.add(fileItem)
        }
        companyFiles?.forEach { file ->
            val requestFile = file.asRequestBody(mediaType)
            val fileItem =
                MultipartBody.Part.createFormData(name = "company_id[]", file.name, requestFile)
            prescriptionList.add(fileItem)
        }
        approvalFiles?.forEach { file ->
            val requestFile = file.asRequestBody(mediaType)
            val fileItem = MultipartBody.Part.createFormData(
                name = "approval_image[]",
                file.name,
                requestFile
            )
            prescriptionList.add(fileItem)
        }
        return orderApi.submitPrescriptionOrder(requestBodyList, prescriptionList)
    }

    override fun getDeliveryFeesType(): Int {
        return localStoreImpl.deliveryFeesType
    }

    override fun getShippingFees(): Float {
        // Returns 0f when no shipping fee has been cached yet.
        return localStoreImpl.shippingFees ?: 0f
    }

    override fun getOrderStatuses(): Single<ResponseWrapper<List<OrderStatus>>> {
        // retry(3) resubscribes up to three times after an error, so the request is tried up to
        // four times before the error reaches the caller.
        return orderApi.getOrderStatues().retry(3)
    }

    override fun cancelOrder(orderId: Int): Single<ResponseWrapper<Order>> {
        return orderApi.cancelOrder(OrderRequest(orderId))
    }

    override fun submitPromo(code: String): Single<ResponseWrapper<PromoCode>> {
        return orderApi.submitPromoCode(code)
    }

    override fun submitSurvey(
        orderId: Int,
        comment: String,
        rate1: Float?,
        rate2: Float?,
        rate3: Float?,
        rate4: Float?,
        rate5: Float?
    ): Completable {
        // SurveyRequest takes the rates before the comment; null rates are passed through as null.
        return orderApi.surveyOrder(SurveyRequest(orderId, rate1, rate2, rate3, rate4, rate5, comment))
    }
}
