/*
 * Robolectric tests that start the app in-process against a stub server. Before each test the
 * properties pharmacy.host and pharmacy.socket point the app at the server and an ANDROID_ID is
 * set; after each test the server stops and the properties are cleared. One test follows the
 * launcher through the splash to MainActivity and checks the home sections, the selected tab, the
 * guest session and the messaging topics. The other posts notifications through MessagingService,
 * taps them, and checks which screen and argument each one opens. Helpers launch activities from
 * intents and run the main looper until a condition holds.
 */
package com.galtevik.pharmacy

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.fcm.MessagingService
import com.galtevik.pharmacy.fcm.ShadowFirebaseTopics
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.product.ProductActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The app from its real entries (launcher, a notification's tap) with the real DI, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        // Set before any activity is launched, so the app reads these hosts when it is first
        // injected.
        System.setProperty("pharmacy.host", server.baseUrl())
        System.setProperty("pharmacy.socket", server.socketUrl())
        // A device has an ANDROID_ID from its first boot; Robolectric's settings start empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c0a9e21b7d468")
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so one test's server address is not picked up by the next test.
        System.clearProperty("pharmacy.host")
        System.clearProperty("pharmacy.socket")
    }

    @Test
    fun theLauncherReachesTheHomeTabWithTheServersSectionsOnAGuestSession() {
        // The launcher intent opens the splash, which starts the next activity; that started
        // intent is then launched and must be MainActivity.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = launch(nextStarted()) as MainActivity

        // The English name of each seeded section; every one of them must appear among
        // MainActivity's texts.
        val sections = server.seed().getAsJsonArray("sections").map { it.asJsonObject["name"].asJsonObject["en"].asString }
        await { texts(main.window.decorView).containsAll(sections) }
        assertEquals(R.id.home_dest, main.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId)
        // A non-empty access token with no stored user is what a guest session leaves behind.
        assertFalse(main.localStoreImpl.accessToken.isNullOrEmpty())
        assertNull(main.localStoreImpl.getUser())
        // Exact set equality, so any extra or missing topic fails the test.
        assertEquals(setOf("android-37", "all-37", "guest-37"), ShadowFirebaseTopics.topics)
    }

    @Test
    fun aNotificationsTapOpensTheProductBrandCategoryOrOrderItNames() {
        // Type "0" with id 5: the tap leads through the splash to MainActivity, which then starts
        // ProductActivity; the let launches that next activity.
        val product = open("0", 5).let { launch(nextStarted()) }
        assertTrue(product is ProductActivity)
        await { "Vitamin C 1000" in texts(product.window.decorView) }

        // Brand 5's and category 12's products (none of them in the home sections); order 7.
        for ((notice, key, shown) in listOf(
            Triple("1" to 5, "brand_id", "Sunscreen SPF50"), Triple("2" to 12, "category_id", "Cough Syrup 120ml"), Triple("3" to 7, "orderId", null)
        )) {
            val (type, id) = notice
            val main = open(type, id)
            val entry = (main.supportFragmentManager.findFragmentById(R.id.fragment_host) as NavHostFragment).navController.currentBackStackEntry!!
            // Brand and category both land on the category products screen; only type "3" goes to
            // order details.
            assertEquals(if (type == "3") R.id.orderDetailsFragment else R.id.categoryProductFragment, entry.destination.id)
            // getInt returns 0 for a missing key, so a lost argument fails against the nonzero ids
            // 5, 12 and 7.
            assertEquals(id, entry.arguments!!.getInt(key))
            // The order case has no product name to wait for, so its text check is skipped.
            if (shown != null) await { shown in texts(main.window.decorView) }
        }
    }

    /** Posts the notification as MessagingService does for a data message, taps it, and follows the splash to MainActivity. */
    private fun open(type: String, id: Int): MainActivity {
        // create() runs the service's onCreate before the message is handled.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // A message with only data entries, "type" and "action_id", with the id given as a string.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("type", type).addData("action_id", "$id").build())
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Takes the most recently posted notification; savedIntent is the intent its PendingIntent
        // wraps, which is what a tap would send.
        val tap = shadowOf(manager.allNotifications.last().contentIntent).savedIntent
        launch(tap)
        return launch(nextStarted()) as MainActivity
    }

    /**
     * setup() takes the activity through create, start and resume. The class is looked up from the
     * intent's component, so each intent must name an explicit component.
     */
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so a found intent is kept in next;
        // each call yields a started intent not taken before.
        await { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Walks the view tree depth-first and collects the text of every TextView, subclasses
     * included; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper while the server answers, until done() holds. */
    private fun await(done: () -> Boolean) {
        // The deadline is ten seconds from now; the assert fails the test once the loop passes it.
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            // Advances the paused main looper by 50 ms so posted work and timers run, then sleeps
            // so the server and background threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
