/*
 * Declares the account operations: registration, guest, password and social login, logout, phone
 * verification, password reset, profile fetch and edit, and FCM token update. Remote calls return
 * RxJava Single or Completable, which do nothing until subscribed. checkIfUserHasAccessToken and
 * isUserLogin return a Boolean directly.
 */
package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.SocialType
import com.galtevik.pharmacy.domain.model.User
import com.google.gson.JsonElement
import io.reactivex.Completable
import io.reactivex.Single

interface AuthRepo {

    /**
     * birthDate is the only nullable argument here, so every other field must be supplied.
     */
    fun register(
        name: String,
        phone: String,
        email: String,
        birthDate: String?,
        password: String,
        gender: Int
    ): Single<ResponseAuth>

    fun guest(id: String): Single<ResponseAuth>

    fun logout(code: String): Single<ResponseAuth>

    fun checkIfUserHasAccessToken(): Boolean

    fun isUserLogin(): Boolean

    fun getUserData(): Single<ResponseWrapper<User>>

    /**
     * Every argument is nullable, so a caller can pass null for any of them.
     */
    fun editUserData(
        name: String?,
        email: String?,
        phone: String?,
        birthdate: String?,
        gender: Int?
    ): Single<ResponseWrapper<User>>

    fun sendVerifyCode(phone: String): Completable

    /**
     * The guest check returns ResponseWrapper<Any>, while checkVerifyCode returns a wrapped User.
     */
    fun checkVerifyCodeGuest(phone: String, code: String): Single<ResponseWrapper<Any>>

    fun checkVerifyCode(phone: String, code: String): Single<ResponseWrapper<User>>

    fun login(email: String, password: String): Single<ResponseWrapper<User>>

    fun updateFcmToken(): Single<JsonElement>

    fun verifyPhoneForgetPassword(phone: String): Single<Any>

    fun forgetPassword(phone: String, password: String): Single<ResponseWrapper<String>>

    fun socialLogin(type: SocialType, id: String, name: String): Single<ResponseWrapper<User>>

}
