package com.galtevik.pharmacy.presenter.address

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.local.LocalStoreImpl
import com.galtevik.pharmacy.data.remote.calls.AuthApi
import com.galtevik.pharmacy.di.NetworkModule
import com.galtevik.pharmacy.network.NetworkHelper
import com.galtevik.pharmacy.network.ResponseInterceptor
import com.yariksoffice.lingver.Lingver
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.util.Locale

/**
 * The stub backend for view-model tests without DI: one server for the run, and for each test a
 * fresh LocalStore holding a guest session. Rx runs on the calling thread, so a view-model call
 * has finished when it returns.
 */
object AreaBackend {
    private val server by lazy { StubServer.start(0) }
    private var stores = 0

    fun guestStore(): LocalStore {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        System.setProperty("pharmacy.host", server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<Application>()
        Lingver.init(app, Locale.ENGLISH)
        val net = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val store = LocalStoreImpl(app.getSharedPreferences("area${stores++}", 0), NetworkModule().provideGson())
        val auth = api(AuthApi::class.java, store).guest("area-test-${stores}").blockingGet()
        store.accessToken = auth.accessToken
        store.refreshToken = auth.refreshToken
        return store
    }

    fun <T> api(type: Class<T>, store: LocalStore): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val client = OkHttpClient.Builder().addInterceptor(ResponseInterceptor(NetworkHelper(app), store)).build()
        return NetworkModule().provideRetrofitInstance(client, NetworkModule().provideGson()).create(type)
    }
}
