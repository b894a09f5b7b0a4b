/*
 * Opens the about, terms and privacy entries of the more tab in MainActivity against the test
 * server. It checks that each PageFragment shows the server's title and body, and that back
 * returns to MoreFragment even after the page has been stopped and resumed. A second test removes
 * one page from the server's seed to see the error dialog's message, then puts the page back and
 * retries.
 */
package com.galtevik.pharmacy.presenter.page

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.idle
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.pressDialogAction
import com.galtevik.pharmacy.presenter.more.MoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    @Test
    fun theMoreTabsAboutTermsAndPrivacyShowTheServersPages() {
        val main = t.start<MainActivity>()
        t.tab(main, R.id.more_dest)
        val shown = listOf(R.id.About_us_btn, R.id.terms_btn, R.id.privacy_btn).map { entry ->
            click(main, entry)
            // Waits for the adapter too, since the fragment alone says nothing of its content.
            t.await { t.shown(main) is PageFragment && main.findViewById<RecyclerView>(R.id.page_rec).adapter != null }
            // The first row is kept now and its texts are read only after the page has been left.
            val row = t.row(main.findViewById(R.id.page_rec), 0)
            // away from the app and back: the header's back still leads to the more tab
            val page = t.shown(main)!!
            for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
                page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, state).commitNow()
            page.requireView().findViewById<View>(R.id.back_btn).performClick()
            t.await { t.shown(main) is MoreFragment }
            listOf(R.id.title, R.id.body).map { row.findViewById<TextView>(it).text.toString().trim() }
        }
        assertEquals(listOf(
            listOf("About us", "A neighbourhood pharmacy with home delivery."),
            listOf("Terms and conditions", "Prescription medicines need a valid prescription."),
            listOf("Privacy policy", "We keep your data to deliver your orders only.")), shown)
    }

    @Test
    fun aRefusedPageShowsTheServersMessageAndRetryLoadsIt() {
        val pages = t.server.seed().getAsJsonObject("pages")
        // The test relies on the server reading this seed object on each request; the removed
        // value is kept so it can be put back.
        val terms = pages.remove("TERMS")
        val main = t.start<MainActivity>()
        t.tab(main, R.id.more_dest)
        click(main, R.id.terms_btn)
        t.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_message_error) != null }
        assertEquals("Page not found", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_error).text.toString())
        pages.add("TERMS", terms)
        pressDialogAction(R.id.btn_error_retry)
        t.await { main.findViewById<RecyclerView>(R.id.page_rec).adapter?.itemCount == 1 }
    }
}
