/*
 * Drives the branches screen as a guest against the test server. A guest token is fetched and put
 * in the store, call permission is granted, and the screen is launched and awaited until the three
 * seeded branches show. Searching "nasr" must leave a single row. Its call button opens a dialog
 * listing the number, and its directions button starts a maps intent. started() passes over a
 * Dexter permission activity so the asserted intent is the app's own.
 */
package com.galtevik.pharmacy.presenter.brunch

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.freshPermissionAsks
import com.galtevik.pharmacy.shownTexts
import com.galtevik.pharmacy.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The branches screen from the home's button, on a guest session, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class BranchesTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    /** The next intent the app starts past Dexter's permission screen. */
    private fun started(): Intent {
        val next = t.nextStarted()
        // Any intent whose class is not a Dexter activity is returned as is. Otherwise that
        // activity is built and set up so it can run its permission step, and the intent started
        // after it is returned.
        if (next.component?.className?.contains("dexter") != true) return next
        Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup()
        return t.nextStarted()
    }

    @Test
    fun searchingByNameLeavesOneBranchToCallOrReach() {
        t.store.accessToken = t.call("POST", "guest")["access_token"].asString
        shadowOf(t.app).grantPermissions(Manifest.permission.CALL_PHONE)
        freshPermissionAsks()
        val a = t.launch(AllBrunchesActivity::class.java)
        t.await { shownTexts(a).containsAll(listOf("Nasr City branch", "Heliopolis branch", "Dokki branch")) }

        type(a, R.id.search_view, "nasr")
        // Waiting for a known non-matching branch to vanish lets the filter finish before the row
        // count is read.
        t.await { "Dokki branch" !in shownTexts(a) }
        val row = a.findViewById<RecyclerView>(R.id.brunch_rec).getChildAt(0)
        assertEquals(1, a.findViewById<RecyclerView>(R.id.brunch_rec).childCount)

        row.findViewById<android.view.View>(R.id.call_btn).performClick()
        // Picking the number in the latest dialog must start ACTION_CALL with a tel: URI for that
        // number.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "+20222700002")
        assertEquals(listOf(Intent.ACTION_CALL, "tel:+20222700002"), started().let { listOf(it.action, it.dataString) })

        row.findViewById<android.view.View>(R.id.dir_btn).performClick()
        // The directions button must hand the branch's coordinates to maps as the daddr
        // destination.
        assertEquals("http://maps.google.com/maps?daddr=30.0561,31.3301", started().dataString)
    }
}
