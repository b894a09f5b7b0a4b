package com.galtevik.pharmacy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * stubs/server in-process for tests that run the app with its real DI: the host settings are set
 * before the first injection and cleared after the test. `@get:Rule val app = AppTestServer()`.
 */
class AppTestServer : ExternalResource() {
    lateinit var server: StubServer
    val app: Application get() = ApplicationProvider.getApplicationContext()
    /** The preferences the app's LocalStore keeps (AppModule.provideSharedPreference). */
    val prefs get() = app.getSharedPreferences("pharmacy_shared_data", Context.MODE_PRIVATE)

    override fun before() {
        server = StubServer.start(0)
        System.setProperty("pharmacy.host", server.baseUrl())
        System.setProperty("pharmacy.socket", server.socketUrl())
        // A device has an ANDROID_ID from its first boot; Robolectric's settings start empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c0a9e21b7d468")
    }

    override fun after() {
        server.stop()
        System.clearProperty("pharmacy.host")
        System.clearProperty("pharmacy.socket")
    }

    /** The launcher, then the activity the splash starts (MainActivity, or the store picker). */
    fun start(): Activity {
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return launch(nextStarted())
    }

    /**
     * A signed-in customer, as sign-in leaves the app: registers at the server and keeps the tokens
     * and the user where the app's LocalStore reads them. Returns the user's JSON.
     */
    fun signUp(phone: String = "EG,+20,1012345678"): JsonObject {
        val auth = call("POST", "register", """{"name":"Mona","phone":"$phone","email":"mona@example.com","password":"secret1","gender":2}""")
        val token = auth["access_token"].asString
        val user = call("GET", "users/userData", null, token)["data"].asJsonObject
        prefs.edit().putString("access_token", token).putString("refresh_token", auth["refresh_token"].asString)
            .putBoolean("USER_ACCESS_MODE", true).putString("USER_DATA", user.toString()).commit()
        return user
    }

    /** A request to the server's API as the app sends it; returns the JSON body. */
    fun call(method: String, path: String, body: String? = null, token: String? = prefs.getString("access_token", null)): JsonObject {
        val c = URL("${server.baseUrl()}/api/v1/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("companyId", "37")
        c.setRequestProperty("Authorization", "Bearer ${token ?: ""}")
        if (body != null) c.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    fun launch(intent: Intent): Activity =
        launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)

    /** The next activity the app starts. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        await { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Runs the main looper while the server answers, until done() holds. */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Every text shown under v, in order. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(a: Activity) = texts(a.window.decorView)

    /** Taps the shown text under root (through its nearest clickable parent) and lets the app act. */
    fun click(root: View, text: String) {
        var v: View? = find(root) { it is TextView && it.isShown && it.text.toString() == text }
        assertTrue("no \"$text\" among ${texts(root)}", v != null)
        while (!v!!.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    fun click(a: Activity, text: String) = click(a.window.decorView, text)

    /** Types into the EditText at or under the view with the given id. */
    fun type(a: Activity, id: Int, text: String) {
        (find(a.findViewById(id)) { it is EditText } as EditText).setText(text)
    }

    fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A map for onMapReady where the maps package can't draw here (no Play services): its camera
     * stands at target, as after the user moved it there.
     */
    fun map(target: LatLng) = GoogleMap(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, m, _ ->
        when {
            m.name == "getCameraPosition" -> CameraPosition(target, 12f, 0f, 0f)
            m.returnType == Boolean::class.javaPrimitiveType -> false
            m.returnType == Float::class.javaPrimitiveType -> 0f
            m.returnType == Int::class.javaPrimitiveType -> 0
            else -> null
        }
    } as IGoogleMapDelegate)
}
