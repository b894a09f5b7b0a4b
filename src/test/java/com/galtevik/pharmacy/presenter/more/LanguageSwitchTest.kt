/*
 * Tests switching to Arabic from the more tab: the main activity restarts right-to-left on the
 * same tab, its labels and the server's replies come in Arabic, and the choice is read back on a
 * later start. Lingver keeps the language in shared preferences, which the last step reads before
 * starting again.
 */
package com.galtevik.pharmacy.presenter.more

import android.content.Context
import android.view.View
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.idle
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.shownTexts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {
    private val t = AppTestServer()
    /**
     * The default locale is captured before the test and restored in stop, because the language
     * switch may change it.
     */
    private val locale = Locale.getDefault()

    @After fun stop() {
        t.close()
        Locale.setDefault(locale)
    }

    @Test
    fun arabicFromTheMoreTabTurnsTheAppRightToLeftAsksInArabicAndIsKept() {
        val main = t.start<MainActivity>()
        t.tab(main, R.id.more_dest)
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.window.decorView.layoutDirection)
        click(main, R.id.language_btn)

        // The language button starts a new MainActivity and finishes the current one.
        val again = t.launch(t.nextStarted()) as MainActivity
        assertEquals(true, main.isFinishing)
        // The new activity keeps the more tab selected.
        assertEquals(listOf("ar", View.LAYOUT_DIRECTION_RTL, R.id.more_dest), listOf(Lingver.getInstance().getLanguage(),
            again.window.decorView.layoutDirection, again.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId))
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.resources.configuration.layoutDirection)
        // the More tab's labels read in Arabic
        assertTrue("${shownTexts(again)}", shownTexts(again).containsAll(listOf("من نحن", "اللغة: EN")))
        // the server answers in the language the app's calls carry
        t.tab(again, R.id.home_dest)
        // Home's categories come from the server, so their Arabic names show that the calls carry
        // the chosen language.
        t.await { "الأدوية" in shownTexts(again) }

        // the next start reads the choice where it was kept
        assertEquals("ar", t.app.getSharedPreferences("lingver_preferences", Context.MODE_PRIVATE).getString("language", null))
        // Initialising Lingver again with English as the default, then starting, shows the saved
        // Arabic choice wins over that default.
        Lingver.init(t.app, Locale.ENGLISH)
        val next = t.start<MainActivity>()
        assertEquals(View.LAYOUT_DIRECTION_RTL, next.window.decorView.layoutDirection)
    }
}
