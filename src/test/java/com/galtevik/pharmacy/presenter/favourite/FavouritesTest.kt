/*
 * Tests the favourites screen opened from the more tab, with the real DI, checking what it shows
 * against the server's own favourites list. Helpers change and read favourites directly on the
 * server, while open waits for the list to reach an exact count before assertions run. The tests
 * cover order, removal from a row, opening a product, pull-to-refresh and the empty notice.
 */
package com.galtevik.pharmacy.presenter.favourite

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.presenter.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites from the more tab, with the real DI against stubs/server (the seed's 14 products are less than a page of 20). */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    /**
     * Each id is posted separately through the test server's session, bypassing the app.
     */
    private fun favourite(vararg ids: Int) = ids.forEach { t.call("POST", "product/addFavourite", """{"product_id":$it}""") }

    /** The server's favourites of the session: id to English name, in its order. */
    private fun favourites() = t.call("POST", "product/myFavourite")["data"].asJsonArray.map { it.asJsonObject["id"].asInt }
        .map { id -> id to t.server.seed().getAsJsonArray("products").map { it.asJsonObject }.single { it["id"].asInt == id }["name"].asJsonObject["en"].asString }

    /** A signed-in customer's favourites screen, from the more tab; its list once it shows the server's n. */
    private fun open(n: Int): Pair<Activity, RecyclerView> {
        val main = t.start<MainActivity>()
        t.tab(main, R.id.more_dest)
        click(main, R.id.favourite_btn)
        t.await { t.shown(main) is FavouriteFragment }
        val list = main.findViewById<RecyclerView>(R.id.product_rec)
        // The wait is for exactly n rows, so open(3) returns only once all three have arrived.
        t.await { list.adapter!!.itemCount == n }
        return main to list
    }

    private fun shown(list: RecyclerView) = t.names(list, R.id.product_name)

    @Test
    fun theFavouritesShownAreTheServersAndOneRemovedLeavesBothAndARowOpensItsProduct() {
        t.signIn()
        favourite(3, 7, 12)
        val before = favourites()
        val (_, list) = open(3)
        // The screen keeps the server's order; the names for that order come from the seed's
        // English names.
        assertEquals(before.map { it.second }, shown(list))

        // Row 1 is the middle of the three.
        t.row(list, 1).findViewById<View>(R.id.fav_btn).performClick()
        // The removal reaches the server and the list separately, so the wait needs both counts.
        t.await { favourites().size == 2 && list.adapter!!.itemCount == 2 }
        // before - before[1] drops the middle pair and keeps the first and third in order.
        assertEquals(before - before[1], favourites())
        assertEquals(favourites().map { it.second }, shown(list))

        // Row 0 still holds before[0], whose title the product page must show.
        t.row(list, 0).performClick()
        val page = t.launch(t.nextStarted())
        t.await { page.findViewById<TextView>(R.id.product_title)?.text == before[0].second }
    }

    @Test
    fun aPullToRefreshShowsTheServersListAfreshAndRemovingTheLastLeavesTheEmptyNotice() {
        t.signIn()
        favourite(3)
        val (main, list) = open(1)
        // Favourited meanwhile on another device; the user pulls the list down.
        favourite(7)
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and called the way a pull calls it.
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pulled.get(main.findViewById(R.id.swipe_layout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        t.await { list.adapter!!.itemCount == 2 }
        assertEquals(favourites().map { it.second }, shown(list))

        // Each pass removes the current first row and waits for 1 row, then for 0 (it is 0 then
        // 1).
        repeat(2) { t.row(list, 0).findViewById<View>(R.id.fav_btn).performClick(); t.await { list.adapter!!.itemCount == 1 - it } }
        t.await { main.findViewById<View>(R.id.not_products_group).visibility == View.VISIBLE }
        // The server ends with no favourites, matching the empty screen.
        assertEquals(emptyList<Any>(), favourites())
    }
}
