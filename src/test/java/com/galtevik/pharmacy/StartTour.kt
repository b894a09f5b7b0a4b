package com.galtevik.pharmacy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The program's start, as the README's start command runs it: stubs/server in-process, the
 * launcher intent, then each activity the app starts in turn; a PNG of every screen goes to
 * target/screens/ and the screen's name is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class StartTour {

    @Test
    fun tour() {
        val server = StubServer.start(0)
        System.setProperty("pharmacy.host", server.baseUrl())
        System.setProperty("pharmacy.socket", server.socketUrl())
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // A device has an ANDROID_ID from its first boot; Robolectric's settings start empty.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c0a9e21b7d468")
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val dir = File("target/screens").apply { mkdirs() }
            var step = 0
            while (intent != null && step < 6) {
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                intent = settle()
                val name = "${++step}-${type.simpleName}"
                save(activity, File(dir, "$name.png"))
                println("screen $name")
            }
        } finally {
            server.stop()
            System.clearProperty("pharmacy.host")
            System.clearProperty("pharmacy.socket")
        }
    }

    /** Runs the main looper while the server answers; returns the next activity's intent, if any. */
    private fun settle(): Intent? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Loaded images cross-fade in from their first draw: draw once, let the fade run, then draw the shot.
        root.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
