/*
 * Intercepts each outgoing request and fails fast when the device is offline. Otherwise it adds
 * JSON, app, token, store, company and language headers and then passes the request down the
 * chain. The header values are read from LocalStore and Lingver on every call, so a token or
 * language change applies to the next request without rebuilding the client.
 */
package com.galtevik.pharmacy.network

import com.galtevik.pharmacy.data.local.LocalStore
import com.yariksoffice.lingver.Lingver
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor @Inject constructor(
    private val networkHelper: NetworkHelper,
    private val localStoreImpl: LocalStore
) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // The throw happens before any I/O; since NoInternetConnection is an IOException, it
        // reaches safeApiCallGeneric as a network error.
        if (!networkHelper.isNetworkConnected())
            throw NoInternetConnection()

        // The URL is rebuilt unchanged from the original request and set back on the builder
        // below.
        val url = chain.request().url.newBuilder().build()
        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice. A null token still produces the "Bearer " prefix with nothing after it.
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader(
                "accept",
                "application/json"
            )// responses are expected as JSON

            .addHeader(
                "appBundle", "com.galtevik.pharmacy"
            )
            .addHeader(
                "Authorization", "Bearer " + (localStoreImpl.accessToken ?: "")
            )
            .addHeader(
                "accessToken", "Bearer " + (localStoreImpl.chatAccessToken ?: "")
            )
            .addHeader(
                "storeId", localStoreImpl.selectedBrunch.toString()
            )
            .addHeader(
                "accessFrom", "2"
            )
            .addHeader("companyId", "37")
            .addHeader("lang", Lingver.getInstance().getLanguage())

        requestBuilder.url(url)
        val request=requestBuilder.build()

        return chain.proceed(request)
    }

    /**
     * Inner class, so each instance is created through an interceptor instance; it overrides
     * message with fixed text.
     */
    inner class NoInternetConnection : IOException() {
        override val message: String
            get() = " تحقق من إتصال الانترنت "
    }

}
