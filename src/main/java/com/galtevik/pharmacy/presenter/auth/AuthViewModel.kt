/*
 * Exposes authentication actions to screens: each public action hands a repository call and a
 * single-event live data to the base class's execute, and screens observe that holder for its view
 * state. Several actions share a holder. Email login, Google login, Facebook login and
 * getUserDataOnline all report to userLiveData, while sendCode and verifyForgetPassword share
 * sendCodeLiveData. Facebook login needs initFacebookCallBack to register the callback with the
 * manager returned by getCallManager. A successful login then asks the Graph API for the user's id
 * and name and logs in on the server with them.
 */
package com.galtevik.pharmacy.presenter.auth

import android.os.Bundle
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.SocialType
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.domain.repo.AuthRepo
import com.galtevik.pharmacy.domain.repo.UserRepo
import com.galtevik.pharmacy.network.IViewState
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import timber.log.Timber
import javax.inject.Inject

class AuthViewModel @Inject constructor(
    private val userRepoImpl: UserRepo,
    private val authRepo: AuthRepo
) : BaseViewModel() {
    /**
     * Created lazily on first use; only changePassword reports here.
     */
    val forgetPasswordLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<String>>>() }

    /**
     * Shared by sendCode and verifyForgetPassword, so an observer of one also receives results of
     * the other.
     */
    val sendCodeLiveData by lazy { SingleLiveEvent<IViewState<Any>>() }

    val verifyCodeLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<User>>>() }

    val verifyCodeGuestLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<Any>>>() }

    /**
     * Shared by email, Google and Facebook login and by getUserDataOnline, so an observer cannot
     * tell which call produced a given result.
     */
    val userLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<User>>>() }

    /**
     * Only register reports here, and its payload is the raw auth response rather than a wrapped
     * user.
     */
    val authLiveData by lazy { SingleLiveEvent<IViewState<ResponseAuth>>() }

    /**
     * A single manager per view model; initFacebookCallBack registers this same instance, and
     * getCallManager returns it.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }


    // Logs in on the server with the Facebook id and name from the Graph response
    val userDataRequestFacebook by lazy {
        GraphRequest.GraphJSONObjectCallback { `object`, response ->
            Timber.v("facebook data :%s", response)
            // A null object, or one without an id, ends the Facebook login silently, and nothing
            // is sent to userLiveData.
            if (`object`?.has("id") == true) {
                val type = SocialType.FACEBOOK
                val id = `object`.getString("id")
                val name = `object`.getString("name")
                execute(authRepo.socialLogin(type, id, name), userLiveData)
            }
        }
    }


    private val callBack by lazy {
        object :FacebookCallback<LoginResult>{
            override fun onSuccess(result: LoginResult) {
                Timber.v("success")
                val accessToken: AccessToken = result.accessToken
                val token = accessToken.token

                // newMeRequest asks the Graph API for the logged-in user's profile and delivers it
                // to userDataRequestFacebook.
                val graphRequest = GraphRequest.newMeRequest(result.accessToken, userDataRequestFacebook)

                // Limiting the fields to id and name matches the two keys the callback reads.
                val parameters = Bundle()
                parameters.putString(
                    "fields",
                    "id,name"
                )
                graphRequest.parameters = parameters
                // The request runs asynchronously, so the server login starts only when the Graph
                // response arrives.
                graphRequest.executeAsync()

            }

            /**
             * Cancel and error are only logged, so userLiveData receives nothing and an observing
             * screen keeps its current state.
             */
            override fun onCancel() {
                Timber.e("cancel request")
            }

            override fun onError(error: FacebookException) {
                Timber.e(error)
            }

        }
    }

    /**
     * Must run before the Facebook login starts, or the login result has no callback to reach.
     */
    fun initFacebookCallBack() {
        LoginManager.getInstance().registerCallback(callbackManager, callBack)
    }

    fun getCallManager() = callbackManager


    fun login(email: String, password: String) =
        execute(authRepo.login(email, password), userLiveData)


    /**
     * birthDate defaults to null so callers can omit it; because it comes before password, the
     * arguments after it must then be passed by name.
     */
    fun register(
        name: String,
        phone: String,
        email: String,
        birthDate: String? = null,
        password: String,
        gender: Int
    ) =
        execute(
            authRepo.register(name, phone, email, birthDate, password, gender),
            authLiveData
        )


    fun getUserDataOnline() = execute(authRepo.getUserData(), userLiveData)

    fun loginWithGoogle(id: String, name: String) =
        execute(authRepo.socialLogin(SocialType.GOOGLE, id, name), userLiveData)

    /**
     * The !! throws when no user is stored, so call this only when a stored user is known to
     * exist.
     */
    fun getStoredUser(): User = userRepoImpl.getUserStoredData()!!

    fun sendCode(phone: String) = execute(authRepo.sendVerifyCode(phone), sendCodeLiveData)

    fun verifyCode(phone: String, code: String) = execute(authRepo.checkVerifyCode(phone, code), verifyCodeLiveData)

    /**
     * Performs the same check as verifyCode through the guest call, and reports to its own holder
     * with an untyped payload.
     */
    fun verifyCodeGuest(phone: String, code: String) = execute(authRepo.checkVerifyCodeGuest(phone, code), verifyCodeGuestLiveData)

    fun verifyForgetPassword(phone: String) = execute(authRepo.verifyPhoneForgetPassword(phone), sendCodeLiveData)

    /**
     * Sets a new password for the phone through forgetPassword and reports the result to
     * forgetPasswordLiveData.
     */
    fun changePassword(phone: String, password: String) = execute(authRepo.forgetPassword(phone, password), forgetPasswordLiveData)

}
