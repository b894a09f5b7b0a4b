/*
 * Tests MarketPlaceActivity on a guest session against the stub server, checking what its texts
 * show while groups are switched and the search narrows the stores. Tapping a store from a group
 * other than the first must select it, start MainActivity and finish the picker.
 */
package com.galtevik.pharmacy.presenter.market_place

import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.shownTexts
import com.galtevik.pharmacy.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store picker as the more tab's "change store" opens it, on a guest session, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class StorePickerTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    @Test
    fun anotherGroupsStoreFoundBySearchBecomesTheStoreAndTheHomeOpens() {
        // The guest token is fetched directly from the server and stored before the activity
        // starts.
        t.store.accessToken = t.call("POST", "guest")["access_token"].asString
        val a = t.launch(MarketPlaceActivity::class.java)
        t.await { shownTexts(a).containsAll(listOf("Cairo pharmacies", "Giza pharmacies", "Nasr City branch", "Heliopolis branch")) }
        // The Dokki branch is in the Giza group, which is not shown at first.
        assertTrue("Dokki branch" !in shownTexts(a))

        click(a, "Giza pharmacies")
        t.await { "Dokki branch" in shownTexts(a) }
        // "nasr" hides Dokki and "dok" brings it back, so the search filters by the text typed.
        type(a, R.id.search_et, "nasr")
        t.await { "Dokki branch" !in shownTexts(a) }
        type(a, R.id.search_et, "dok")
        t.await { "Dokki branch" in shownTexts(a) }
        click(a, "Dokki branch")

        // Store 3 is the Dokki branch's id on the stub server.
        assertEquals(3, t.store.selectedBrunch)
        // The home is the next started activity, and the picker finishes.
        assertEquals(MainActivity::class.java.name, t.nextStarted().component!!.className)
        assertTrue(a.isFinishing)
    }
}
