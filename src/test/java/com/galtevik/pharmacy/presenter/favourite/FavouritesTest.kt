package com.galtevik.pharmacy.presenter.favourite

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.more.MoreFragment
import com.galtevik.pharmacy.presenter.product.ProductActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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

    /** The server's favourites of the session: id to English name, in its order. */
    private fun favourites() = t.call("POST", "product/myFavourite")["data"].asJsonArray.map { it.asJsonObject["id"].asInt }
        .map { id -> id to t.server.seed().getAsJsonArray("products").map { it.asJsonObject }.single { it["id"].asInt == id }["name"].asJsonObject["en"].asString }

    private fun shown(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { t.row(list, it).findViewById<TextView>(R.id.product_name).text.toString() }

    @Test
    fun theFavouritesShownAreTheServersAndOneRemovedLeavesBothAndARowOpensItsProduct() {
        t.signIn()
        for (id in listOf(3, 7, 12)) t.call("POST", "product/addFavourite", """{"product_id":$id}""")
        val main = t.start<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.more_dest
        t.await { t.shown(main) is MoreFragment }
        click(main, R.id.favourite_btn)
        t.await { t.shown(main) is FavouriteFragment }
        val list = main.findViewById<RecyclerView>(R.id.product_rec)
        val before = favourites()
        t.await { list.adapter!!.itemCount == 3 }
        assertEquals(before.map { it.second }, shown(list))

        t.row(list, 1).findViewById<View>(R.id.fav_btn).performClick()
        t.await { favourites().size == 2 && list.adapter!!.itemCount == 2 }
        assertEquals(before - before[1], favourites())
        assertEquals(favourites().map { it.second }, shown(list))

        t.row(list, 0).performClick()
        val page = t.nextStarted()
        assertEquals(listOf(ProductActivity::class.java.name, before[0].first), listOf(page.component!!.className, page.getIntExtra("product_id", -1)))
    }
}
