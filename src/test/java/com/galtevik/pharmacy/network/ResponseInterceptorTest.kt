/*
 * Checks the headers ResponseInterceptor adds and its offline check without a network. The client
 * runs it first, then a final interceptor that records the request and answers 200 with {} without
 * calling proceed. The recorded request is therefore exactly the one ResponseInterceptor passed
 * on.
 */
package com.galtevik.pharmacy.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.LocalStoreImpl
import com.google.gson.Gson
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResponseInterceptorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = LocalStoreImpl(app.getSharedPreferences("p", Context.MODE_PRIVATE), Gson())
    /**
     * Stays null unless a request reaches the final interceptor, which the offline test relies on.
     */
    private var sent: Request? = null

    private val client = OkHttpClient.Builder()
        .addInterceptor(ResponseInterceptor(NetworkHelper(app), store))
        .addInterceptor(Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body("{}".toResponseBody()).build()
        }).build()

    /**
     * The URL's host is never contacted; the final interceptor answers.
     */
    private fun get() = client.newCall(Request.Builder().url("http://127.0.0.1/api/v1/x").build()).execute()

    @Test
    fun everyRequestCarriesTheSessionStoreCompanyAndLanguage() {
        // Sets the app language to ar so the lang header can be checked.
        Lingver.init(app, Locale.ENGLISH).setLocale(app, "ar")
        store.accessToken = "tok"
        store.chatAccessToken = "chat"
        store.selectedBrunch = 5
        get()
        val headers = sent!!.headers
        assertEquals("Bearer tok", headers["Authorization"])
        assertEquals("Bearer chat", headers["accessToken"])
        // The selected branch number goes out as the storeId text.
        assertEquals("5", headers["storeId"])
        assertEquals("37", headers["companyId"])
        assertEquals("2", headers["accessFrom"])
        assertEquals("com.galtevik.pharmacy", headers["appBundle"])
        assertEquals("ar", headers["lang"])
    }

    @Test
    fun offlineRequestsFailBeforeSending() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network makes the app look offline.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertThrows(ResponseInterceptor.NoInternetConnection::class.java) { get() }
        // The interceptor threw before passing the request on.
        assertEquals(null, sent)
    }
}
