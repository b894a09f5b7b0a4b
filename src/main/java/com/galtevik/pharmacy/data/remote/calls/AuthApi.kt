/*
 * Retrofit interface for account endpoints, with paths resolved against the base URL of the
 * Retrofit instance that creates it. Calls use RxJava: each Single emits one parsed body or an
 * error, and each Completable signals only success or failure. The sign-in paths (register, login,
 * guest and the three social logins) return ResponseAuth, while the profile and OTP calls wrap a
 * User in ResponseWrapper.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.EditProfileRequest
import com.galtevik.pharmacy.data.remote.request_models.FcmRequest
import com.galtevik.pharmacy.data.remote.request_models.ForgetPasswordRequest
import com.galtevik.pharmacy.data.remote.request_models.LoginRequest
import com.galtevik.pharmacy.data.remote.request_models.RegisterRequest
import com.galtevik.pharmacy.data.remote.request_models.SocialAppleRequest
import com.galtevik.pharmacy.data.remote.request_models.SocialFacebookRequest
import com.galtevik.pharmacy.data.remote.request_models.SocialGoogleRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.User
import com.google.gson.JsonElement
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @POST("register")
    fun register(@Body request: RegisterRequest): Single<ResponseAuth>

    @POST("login")
    fun login(@Body request: LoginRequest): Single<ResponseAuth>

    @GET("users/userData")
    fun getUserData(): Single<ResponseWrapper<User>>

    @POST("users/editCustomer")
    fun updateProfile(@Body request: EditProfileRequest): Single<ResponseWrapper<User>>

    /**
     * Phone verification takes two calls: this one sends the code and discards any body, then
     * verifyCode or verifyOtbGuestCode submits the phone and the received otp as query parameters.
     */
    @POST("phoneOtp")
    fun sendVerifyCode(@Query("phone") phone: String): Completable

    @POST("checkOtp")
    fun verifyCode(@Query("phone") phone: String, @Query("otp") otp: String): Single<ResponseWrapper<User>>

    @POST("checkOtpGuest")
    fun verifyOtbGuestCode(@Query("phone") phone: String, @Query("otp") otp: String): Single<ResponseWrapper<Any>>

    @POST("changepassword")
    fun forgetPassword(@Body request: ForgetPasswordRequest): Single<ResponseWrapper<String>>

    /**
     * The body type is Any, so Gson yields untyped maps, lists or primitives that callers have to
     * inspect themselves.
     */
    @GET("forgetpassword/validatephone")
    fun checkPhoneForgetPassword(@Query("phone") phone: String): Single<Any>

    /**
     * guest and logout both pass the customer id as a query parameter and return auth data.
     */
    @POST("guest")
    fun guest(@Query("customer_id") id: String): Single<ResponseAuth>

    @POST("users/logout")
    fun logout(@Query("customer_id") id: String): Single<ResponseAuth>

    /**
     * Returns the raw JsonElement rather than a model, leaving the response shape unparsed.
     */
    @POST("users/updateUserFCM")
    fun updateFcm(@Body request: FcmRequest): Single<JsonElement>

    @POST("users/googleAuth")
    fun google(@Body request: SocialGoogleRequest): Single<ResponseAuth>

    @POST("users/faceBookAuth")
    fun facebook(@Body request: SocialFacebookRequest): Single<ResponseAuth>

    @POST("users/appleAuth")
    fun apple(@Body request: SocialAppleRequest): Single<ResponseAuth>

}
