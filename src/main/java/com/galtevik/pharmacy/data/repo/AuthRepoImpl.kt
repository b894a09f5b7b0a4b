/*
 * Wraps the remote auth API so that each successful sign-in, sign-out or profile call also updates
 * the local store and the Firebase topic subscriptions. Tokens returned by the server are written
 * to the local store in doOnSuccess. The full-login paths then use flatMap to chain an FCM token
 * upload and a profile fetch, and cache the profile as JSON. All side effects sit in doOnSuccess,
 * so they run only when the caller subscribes and only if that step succeeds. userAccessMode
 * becomes true once a profile is cached and false after guest or logout.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.AuthApi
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
import com.galtevik.pharmacy.domain.model.SocialType
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.domain.repo.AuthRepo
import com.galtevik.pharmacy.fcm.FirebaseTopicHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AuthRepoImpl @Inject constructor(
    private val authApi: AuthApi,
    private val localStoreImpl: LocalStore,
    private val gson: Gson
) : AuthRepo {
    /**
     * True only when a stored token has at least one non-whitespace character; null, "" and "   "
     * all count as having no token.
     */
    override fun checkIfUserHasAccessToken(): Boolean {
        return !localStoreImpl.accessToken.isNullOrBlank()
    }

    /**
     * Checks for a cached profile rather than a token, so it depends only on whether setUser last
     * stored a non-null value.
     */
    override fun isUserLogin(): Boolean {
        return (localStoreImpl.getUser() != null)
    }

    /**
     * A guest session stores tokens with userAccessMode false and moves the device from the
     * "user-37" topic to "guest-37"; no profile is fetched or cached.
     */
    override fun guest(id: String): Single<ResponseAuth> {
        return authApi.guest(id).doOnSuccess {
            localStoreImpl.accessToken = it.accessToken
            localStoreImpl.refreshToken = it.refreshToken
            localStoreImpl.userAccessMode = false
            FirebaseTopicHelper.subscriveToTopic("guest-37")
            FirebaseTopicHelper.unsubscribeFromTopic("user-37")
        }
    }

    /**
     * Tokens are saved in the first doOnSuccess, before the flatMap steps, so they are already in
     * the store when the FCM upload and profile request start. If either later request fails, the
     * Single errors and neither the profile nor userAccessMode is set, while the new tokens and
     * the topic change remain.
     */
    override fun login(email: String, password: String): Single<ResponseWrapper<User>> {
        return authApi.login(LoginRequest(email, password)).doOnSuccess {
            localStoreImpl.accessToken = it.accessToken
            localStoreImpl.refreshToken = it.refreshToken
            FirebaseTopicHelper.unsubscribeFromTopic("guest-37")
            FirebaseTopicHelper.subscriveToTopic("user-37")

        }.flatMap {
            // The JsonElement result is dropped; this step only makes the FCM upload finish before
            // the profile fetch starts.
            updateFcmToken()
        }.flatMap {
            authApi.getUserData()
        }.doOnSuccess {
            localStoreImpl.userAccessMode = true
            // The profile is cached as a JSON string that Gson builds from the response data.
            localStoreImpl.setUser(gson.toJson(it.data))
        }
    }

    /**
     * Stores the tokens the server returns on logout and resets per-user state. The cart count and
     * total go to 0, the cached user to null, the selected address id and selectedBrunch to -1,
     * and the address name is cleared. The device then switches back to the guest topic.
     */
    override fun logout(code: String): Single<ResponseAuth> {
        return authApi.logout(code).doOnSuccess {
            localStoreImpl.accessToken = it.accessToken
            localStoreImpl.refreshToken = it.refreshToken
            localStoreImpl.userAccessMode = false

            localStoreImpl.setCartTotal(0f)
            localStoreImpl.setCartCount(0f)

            localStoreImpl.setUser(null)
            localStoreImpl.selectedAddressId = -1
            localStoreImpl.selectedAddressName = null
            localStoreImpl.selectedBrunch = -1
            FirebaseTopicHelper.subscriveToTopic("guest-37")
            FirebaseTopicHelper.unsubscribeFromTopic("user-37")

        }
    }

    /**
     * Unlike login, registration only stores tokens and switches topics; there is no FCM upload,
     * no profile fetch and no change to userAccessMode. RegisterRequest takes birthDate last,
     * after gender.
     */
    override fun register(
        name: String,
        phone: String,
        email: String,
        birthDate: String?,
        password: String,
        gender: Int
    ): Single<ResponseAuth> {
        return authApi.register(
            RegisterRequest(name, phone, email, password, gender, birthDate)
        ).doOnSuccess {
            FirebaseTopicHelper.unsubscribeFromTopic("guest-37")
            FirebaseTopicHelper.subscriveToTopic("user-37")
            localStoreImpl.accessToken = it.accessToken
            localStoreImpl.refreshToken = it.refreshToken
        }
    }

    override fun socialLogin(
        type: SocialType,
        id: String,
        name: String
    ): Single<ResponseWrapper<User>> {
        // Each of the three branches assigns responseObj, and the !! below relies on that.
        var responseObj: Single<ResponseAuth>? = null
        when (type) {
            SocialType.FACEBOOK -> {
                responseObj = authApi.facebook(SocialFacebookRequest(id, name))
            }
            SocialType.GOOGLE -> {
                responseObj = authApi.google(SocialGoogleRequest(id, name))
            }
            SocialType.APPLE -> {
                responseObj = authApi.apple(SocialAppleRequest(id, name))
            }
        }
        // After the type-specific call, the chain is the same as login: store tokens, upload FCM,
        // fetch the profile, then cache it.
        return responseObj!!.doOnSuccess {
            FirebaseTopicHelper.unsubscribeFromTopic("guest-37")
            FirebaseTopicHelper.subscriveToTopic("user-37")
            localStoreImpl.accessToken = it.accessToken
            localStoreImpl.refreshToken = it.refreshToken
        }.flatMap {
            updateFcmToken()
        }.flatMap {
            authApi.getUserData()
        }
            .doOnSuccess {
                localStoreImpl.userAccessMode = true
                localStoreImpl.setUser(gson.toJson(it.data))
            }

    }

    override fun sendVerifyCode(phone: String): Completable {
        return authApi.sendVerifyCode(phone)
    }

    /**
     * A successful code check caches the returned user and sets userAccessMode, just as login
     * does; sendVerifyCode and the guest variant leave local state alone.
     */
    override fun checkVerifyCode(phone: String, code: String): Single<ResponseWrapper<User>> {
        return authApi.verifyCode(phone, code)
            .doOnSuccess {
                localStoreImpl.userAccessMode = true
                localStoreImpl.setUser(gson.toJson(it.data))
            }
    }

    override fun checkVerifyCodeGuest(
        phone: String,
        code: String
    ): Single<ResponseWrapper<Any>> {
        return authApi.verifyOtbGuestCode(phone, code)
    }

    /**
     * Refreshes the cached profile from the server, using the same caching steps as login.
     */
    override fun getUserData(): Single<ResponseWrapper<User>> {
        return authApi.getUserData().doOnSuccess {
            localStoreImpl.userAccessMode = true
            localStoreImpl.setUser(gson.toJson(it.data))
        }
    }

    /**
     * The nullable fields are passed as given. EditProfileRequest takes phone before email, which
     * is the reverse of this method's parameter order. The user the server returns replaces the
     * cached one.
     */
    override fun editUserData(
        name: String?,
        email: String?,
        phone: String?,
        birthdate: String?,
        gender: Int?
    ): Single<ResponseWrapper<User>> {
        return authApi.updateProfile(
            EditProfileRequest(
                name,
                phone,
                email,
                birthdate,
                gender
            )
        ).doOnSuccess {
            localStoreImpl.userAccessMode = true
            localStoreImpl.setUser(gson.toJson(it.data))
        }
    }

    /**
     * Sends whatever FCM token is currently in the local store; login and social login call this
     * after saving fresh auth tokens.
     */
    override fun updateFcmToken(): Single<JsonElement> {
        return authApi.updateFcm(
            FcmRequest(
                localStoreImpl.fcm
            )
        )
    }

    /**
     * The forgot-password calls pass straight through and change no local state.
     */
    override fun verifyPhoneForgetPassword(phone: String): Single<Any> {
        return authApi.checkPhoneForgetPassword(phone)
    }

    override fun forgetPassword(
        phone: String,
        password: String
    ): Single<ResponseWrapper<String>> {
        return authApi.forgetPassword(ForgetPasswordRequest(phone, password))
    }


}
