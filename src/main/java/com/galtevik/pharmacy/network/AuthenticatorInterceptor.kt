/*
 * Refreshes the access token when OkHttp asks this authenticator to answer a challenged response,
 * and returns a retry request that carries the new token. Requests to the chat host are skipped.
 * Requests made with no stored token are skipped too. The refresh is a blocking call through a
 * separate Retrofit instance. A refresh rejected with 401 clears the stored session, and every
 * path other than a successful refresh returns null, so OkHttp hands the original response back to
 * the caller.
 */
package com.galtevik.pharmacy.network

import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.UserApi
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class AuthenticatorInterceptor(private val localStoreImpl: LocalStore) :
    Authenticator {
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.v("get in Authenticator Interceptor")
        // Returning null here stops OkHttp from retrying, so chat requests get their failed
        // response unchanged.
        if (response.request.url.toString().contains(Hosts.chat("https://chat.pharmacy.example/api/"))) {
            return null // chat service requests are not re-authenticated
        }
        if (localStoreImpl.accessToken != null) {
            Timber.v("get in Authenticator Interceptor")
            val header: MutableMap<String, String> = HashMap()
            header["companyId"] = "37"
            header["Authorization"] = "Bearer " + (localStoreImpl.accessToken ?: "")
            // The call is synchronous because authenticate must return the retry request directly
            // on OkHttp's thread.
            val refreshResponse = updateToken(header)
            if (refreshResponse.isSuccessful) {
                Timber.v("get in Authenticator new token : %s", refreshResponse)
                // A missing or blank token in the body falls through to the final null, so no
                // retry happens.
                if (!refreshResponse.body()?.accessToken.isNullOrBlank()) {
                    localStoreImpl.accessToken = refreshResponse.body()?.accessToken
                    // Removing the header before adding it leaves one Authorization header on the
                    // retry instead of both the old and new values.
                    return response.request.newBuilder().removeHeader("Authorization")
                        .addHeader("Authorization", "Bearer " + (localStoreImpl.accessToken ?: "")).build()
                }
            } else {
                Timber.v("get in Authenticator Interceptor response code: %s", refreshResponse.code())
                // refresh rejected: sign the user out locally
                if (refreshResponse.code() == 401) {
                    // Clears the tokens, cart count, cart total, user and access mode; the final
                    // null then passes the 401 on to the caller.
                    localStoreImpl.accessToken = ""
                    localStoreImpl.refreshToken = ""
                    localStoreImpl.setCartCount(null)
                    localStoreImpl.setCartTotal(null)
                    localStoreImpl.setUser(null)
                    localStoreImpl.userAccessMode = (false)
                }
            }
        }
        return null
    }

    /**
     * No OkHttpClient is set, so Retrofit uses a default client without this authenticator or the
     * app's interceptors, and a failing refresh cannot re-enter authenticate.
     */
    private fun updateToken(header: Map<String, String>): retrofit2.Response<ResponseAuth?> {
        val api = Retrofit.Builder()
            .baseUrl(Hosts.refresh("https://api-dev.pharmacy.example/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserApi::class.java)
        val tokenRequest = api.updateToken(header)
        // execute() blocks, and a network failure throws IOException out of authenticate.
        return tokenRequest.execute()
    }
}
