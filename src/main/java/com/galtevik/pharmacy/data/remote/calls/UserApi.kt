/*
 * Declares Retrofit endpoints for the signed-in user's account: token refresh, delivery addresses,
 * loyalty points, insurance documents and the profile image. Apart from token refresh, every
 * method returns an RxJava Single or Completable, which sends the request on subscription.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.AddAddressRequest
import com.galtevik.pharmacy.data.remote.request_models.AddMapAddress
import com.galtevik.pharmacy.data.remote.request_models.EditAddressRequest
import com.galtevik.pharmacy.data.remote.response_models.AddressMapResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.InsuranceList
import com.galtevik.pharmacy.domain.model.Loyalty
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {

    /**
     * Returns a plain Call rather than an Rx type, so the caller picks synchronous execute or
     * asynchronous enqueue; each map entry is sent as a request header.
     */
    @POST("users/refreshToken")
    fun updateToken(@HeaderMap codes: Map<String, String>): Call<ResponseAuth>

    @GET("users/addresses")
    fun getUserAddress(): Single<ResponseWrapper<List<Address>>>

    @POST("users/addAddresses")
    fun addNewAddress(@Body newAddress: AddAddressRequest): Single<ResponseWrapper<Address>>

    @POST("users/editAddresses")
    fun editNewAddress(@Body newAddress: EditAddressRequest): Single<ResponseWrapper<Address>>

    /**
     * The address id travels as a query parameter, since this DELETE has no body.
     */
    @DELETE("users/removeAddresses")
    fun removeAddress(@Query("address_id") addressId: Int): Single<ResponseWrapper<Address>>

    @POST("users/addMapAddresses")
    fun addAddressForMultiStore(@Body newAddress: AddMapAddress): Single<AddressMapResponse>

    @GET("users/loyalty")
    fun getLoyaltyPoint(): Single<ResponseWrapper<List<Loyalty>>>

    @GET("users/userInsurance")
    fun getUserInsuranceFiles(): Single<ResponseWrapper<InsuranceList>>

    @Multipart
    @POST("users/insurance")
    fun uploadInsuranceDoc(@Part attach: List<MultipartBody.Part>): Single<ResponseWrapper<InsuranceList>>

    @DELETE("users/deleteinsurance")
    fun deleteInsuranceDoc(@Query("image_id") docId: Int): Single<ResponseWrapper<InsuranceList>>

    /**
     * Completable reports only whether the upload succeeded or failed.
     */
    @Multipart
    @POST("users/editCustomerImage")
    fun updateProfileImage(@Part image: MultipartBody.Part): Completable

}
