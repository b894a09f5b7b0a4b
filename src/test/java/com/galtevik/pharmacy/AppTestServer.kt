package com.galtevik.pharmacy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.di.AppModule
import com.galtevik.pharmacy.di.NetworkModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration

/**
 * stubs/server in-process for tests that run the app with its real DI: the hosts point at it
 * before the first injection. Create one per test; close() in @After.
 */
class AppTestServer : AutoCloseable {
    val server: StubServer = StubServer.start(0)
    val app: Application = ApplicationProvider.getApplicationContext()

    /** The app's own store over its preferences, as the DI builds it. */
    val store: LocalStore by lazy {
        AppModule().providesShard(app.getSharedPreferences("pharmacy_shared_data", Context.MODE_PRIVATE), NetworkModule().provideGson())
    }

    /** Exceptions the app's threads (main, Rx, coroutines, background) did not catch while the test ran. */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught += e }
        System.setProperty("pharmacy.host", server.baseUrl())
        System.setProperty("pharmacy.socket", server.socketUrl())
        // A device has an ANDROID_ID from its first boot; Robolectric's settings start empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c0a9e21b7d468")
        // The app's own schedulers (ServerStack tests put Rx on trampolines).
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // FileProvider keeps each authority's roots in a static map, which outlives a test's data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** A request to the server as the app sends it (by default with its session's token and store); the JSON reply. */
    fun call(method: String, path: String, body: String? = null, token: String? = store.accessToken): JsonObject {
        val c = URL("${server.baseUrl()}/api/v1/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.setRequestProperty("storeId", store.selectedBrunch.toString())
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        check(c.responseCode == 200) { "$path: ${c.responseCode}" }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    fun get(path: String) = call("GET", path)

    /** A customer account made on the server as sign-up makes it, its phone verified by the code sent; its tokens. */
    fun register(phone: String, email: String, password: String, verified: Boolean = true): JsonObject {
        val auth = call("POST", "register", """{"name":"Mona","phone":"$phone","email":"$email","password":"$password","gender":2}""", null)
        val token = auth["access_token"].asString
        val q = "phone=" + URLEncoder.encode(phone, "UTF-8")
        if (verified) {
            call("POST", "phoneOtp?$q", token = token)
            call("POST", "checkOtp?$q&otp=${server.lastSmsCode(phone)}", token = token)
        }
        return auth
    }

    /**
     * A signed-in customer, as sign-in leaves the app: registered (phone verified by SMS code unless
     * not asked) at the server, the tokens and the user kept where the app's LocalStore reads them.
     * Returns the user's JSON.
     */
    fun signIn(verified: Boolean = true, phone: String = "EG,+20,1012345678"): JsonObject {
        val auth = register(phone, "mona@example.com", "secret1", verified)
        store.accessToken = auth["access_token"].asString
        store.refreshToken = auth["refresh_token"].asString
        store.userAccessMode = true
        return get("users/userData")["data"].asJsonObject.also { store.setUser(it.toString()) }
    }

    /** Puts a product in the session's cart as the product screen does. */
    fun addToCart(productId: Int, quantity: Int, related: Int = 0) =
        call("POST", "cart/addProduct", """{"product_id":$productId,"quantity":$quantity,"related":$related}""")

    /** The server's cart of the app's session: product id to quantity. */
    fun cart(): Map<Int, Double> = get("cart/getByCustomerId")["data"].asJsonObject["products"]
        .asJsonArray.associate { it.asJsonObject["id"].asInt to it.asJsonObject["quantity"].asDouble }

    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    fun <T : Activity> launch(type: Class<T>): T = type.cast(launch(Intent(app, type)))!!

    fun launcher(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The launcher, followed to the first screen after the splash. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> start(): A {
        launcher()
        return launch(nextStarted()) as A
    }

    /** The next activity the app starts, once the main looper has run it out. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        await { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** A tap on another of the bottom bar's tabs; the tab's fragment, once it has replaced the one shown. */
    fun tab(main: Activity, id: Int): Fragment {
        val before = shown(main)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        await { shown(main).let { it != null && it !== before && it.isResumed } }
        return shown(main)!!
    }

    /** Each row's text in the view with the given id, every row scrolled into view in turn. */
    fun names(list: RecyclerView, id: Int): List<String> =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(id).text.toString() }

    /** The fragment shown in the activity's nav host. */
    fun shown(activity: Activity): Fragment? = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().firstOrNull()?.childFragmentManager?.primaryNavigationFragment

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row at a list position, scrolled into view and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        var row: View? = null
        await {
            list.measure(list.width or (1 shl 30), list.height or (1 shl 30)); list.layout(list.left, list.top, list.right, list.bottom)
            list.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null
        }
        return row!!
    }

    /** Runs the main looper while the server answers (Rx io threads are real), until done() holds. */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    override fun close() {
        server.stop()
        System.clearProperty("pharmacy.host")
        System.clearProperty("pharmacy.socket")
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        uncaught.firstOrNull()?.let { first -> throw AssertionError("uncaught on an app thread: $first", first) }
    }
}
