package com.galtevik.pharmacy.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.di.AppModule
import com.galtevik.pharmacy.di.NetworkModule
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * stubs/server in-process for tests that run the app with its real DI: the hosts point at it before
 * the first injection, and are cleared when closed.
 */
class JobServer : Closeable {
    val server: StubServer = StubServer.start(0)
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    init {
        System.setProperty("pharmacy.host", server.baseUrl())
        System.setProperty("pharmacy.socket", server.socketUrl())
    }

    /** Runs the main looper, its clock keeping pace (delays elapse; Rx io threads are real), until done() holds. */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The next activity the app started, waited for. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        await { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** Starts the activity an intent names, as the system would. */
    fun <A : Activity> open(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The launcher, followed to the first screen after the splash. */
    fun <A : Activity> start(): A {
        // A device has an ANDROID_ID; Robolectric's settings have none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "robolectric")
        open<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return open(nextStarted())
    }

    /** The server's answer to a call with the app's token (what the server now holds). */
    fun call(path: String, body: String? = null, token: String? = store().accessToken): JsonElement {
        val c = URL("${server.baseUrl()}/api/v1/$path").openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { c.requestMethod = "POST"; c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).reader().use { JsonParser.parseReader(it) }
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

    /** The app's own store, read from its preferences (tokens, cart count). */
    fun store(): LocalStore = AppModule().providesShard(app.getSharedPreferences("pharmacy_shared_data", Context.MODE_PRIVATE), NetworkModule().provideGson())

    /** The server's cart of the app's session: product id to quantity. */
    fun cart(): Map<Int, Double> = call("cart/getByCustomerId").asJsonObject["data"].asJsonObject["products"]
        .asJsonArray.associate { it.asJsonObject["id"].asInt to it.asJsonObject["quantity"].asDouble }

    override fun close() {
        server.stop()
        System.clearProperty("pharmacy.host")
        System.clearProperty("pharmacy.socket")
    }
}
