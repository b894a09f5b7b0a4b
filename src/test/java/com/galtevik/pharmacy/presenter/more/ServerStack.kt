package com.galtevik.pharmacy.presenter.more

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.AuthApi
import com.galtevik.pharmacy.data.remote.request_models.RegisterRequest
import com.galtevik.pharmacy.di.AppModule
import com.galtevik.pharmacy.di.NetworkModule
import com.galtevik.pharmacy.network.NetworkHelper
import com.yariksoffice.lingver.Lingver
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.Closeable
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/**
 * The app's network stack, built by hand as the modules build it, against stubs/server. Rx work
 * runs in place so a view model's state is set when its call returns.
 */
class ServerStack : Closeable {
    val server: StubServer = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val net = NetworkModule()
    val gson = net.provideGson()
    val store: LocalStore
    val retrofit: Retrofit

    init {
        System.setProperty("pharmacy.host", server.baseUrl())
        System.setProperty("pharmacy.socket", server.socketUrl())
        // What the app's start does before any call: Firebase (FirebaseInitProvider on a device;
        // Robolectric installs no manifest providers) and the language.
        com.google.firebase.FirebaseApp.initializeApp(context)
        Lingver.init(context as android.app.Application, java.util.Locale.ENGLISH)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        store = AppModule().providesShard(context.getSharedPreferences("stack", Context.MODE_PRIVATE), gson)
        val client = net.provideOKHTTPInstance(
            net.provideInterceptor(NetworkHelper(context), store), net.provideAuthenticator(store), net.provideChucker(context)
        )
        retrofit = net.provideRetrofitInstance(client, gson)
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** A new customer's session, as sign-up leaves it. */
    fun signUp(phone: String = "EG,+20,1012345678") {
        val auth = api<AuthApi>().register(RegisterRequest("Mona", phone, "mona@example.com", "secret1", 2, null)).blockingGet()
        store.accessToken = auth.accessToken
        store.refreshToken = auth.refreshToken
    }

    /** Runs the main looper until done() holds (coroutines resume there). */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    override fun close() {
        server.stop()
        System.clearProperty("pharmacy.host")
        System.clearProperty("pharmacy.socket")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
