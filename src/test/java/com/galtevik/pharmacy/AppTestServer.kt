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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.di.AppModule
import com.galtevik.pharmacy.di.NetworkModule
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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

    init {
        System.setProperty("pharmacy.host", server.baseUrl())
        System.setProperty("pharmacy.socket", server.socketUrl())
        // A device has an ANDROID_ID from its first boot; Robolectric's settings start empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c0a9e21b7d468")
    }

    /** A request to the server as the app sends it; the JSON reply. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        val c = URL("${server.baseUrl()}/api/v1/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        check(c.responseCode == 200) { "$path: ${c.responseCode}" }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** A customer account made on the server as sign-up makes it, its phone verified by the code sent; its token. */
    fun register(phone: String, email: String, password: String): String {
        val token = call("POST", "register", """{"name":"Mona","phone":"$phone","email":"$email","password":"$password","gender":2}""")["access_token"].asString
        val q = "phone=" + URLEncoder.encode(phone, "UTF-8")
        call("POST", "phoneOtp?$q", token = token)
        call("POST", "checkOtp?$q&otp=${server.lastSmsCode(phone)}", token = token)
        return token
    }

    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    fun launcher(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The next activity the app starts, once the main looper has run it out. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        await { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The fragment shown in the activity's nav host. */
    fun shown(activity: Activity): Fragment? = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().firstOrNull()?.childFragmentManager?.primaryNavigationFragment

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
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
    }
}
