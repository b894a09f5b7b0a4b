/*
 * Drives the brands flow against AppTestServer: from the home screen's brand row to the paged
 * brand list, then into one brand's products. The test adds 20 brands to the server's seed before
 * the activity starts so the list needs a second page, and waits with await on each network-driven
 * change.
 */
package com.galtevik.pharmacy.jobs

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.brand.list.BrandAdapter
import com.galtevik.pharmacy.text
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandsJobTest {
    private val app = AppTestServer()

    @After
    fun close() = app.close()

    /**
     * Reads the server's live seed, so additions made through it are served too.
     */
    private fun seed(key: String) = app.server.seed()[key].asJsonArray.map { it.asJsonObject }

    @Test
    fun viewAllPagesThroughTheBrandsAndABrandOpensItsProducts() {
        // The seed's 5 brands fit one page (20): 20 more make a second page.
        val brands = seed("brands").map { it["name"].asJsonObject["en"].asString } + (101..120).map { "Brand $it" }
        // Mutates the seed's brands array in place; ids 101 to 120 follow the five seed brands.
        for (id in 101..120) app.server.seed()["brands"].asJsonArray.add(JsonObject().apply { addProperty("id", id); addProperty("name", "Brand $id") })
        val main = app.start<MainActivity>()
        val list = { main.findViewById<RecyclerView>(R.id.brand_rec) }
        app.await { (list()?.childCount ?: 0) > 0 }
        app.row(list(), 0).performClick() // the home's "all brands" tile
        val nav = main.findNavController(R.id.fragment_host)
        app.await { nav.currentDestination?.id == R.id.brandFragment && list().adapter is BrandAdapter && list().adapter!!.itemCount > 0 }
        // The first page holds 20 of the 25 brands.
        assertEquals(20, list().adapter!!.itemCount)
        assertTrue(main.findViewById<View>(R.id.title).top >= 0) // the title stands in the header, the logo gone
        // Scrolling far past the end triggers the next page, bringing the count to 25: 5 seed
        // brands plus 20 added.
        list().scrollBy(0, 100_000)
        app.await { list().adapter!!.itemCount == 25 }
        // Names come in seed order followed by the added ones, so paging keeps order and skips
        // nothing.
        assertEquals(brands, app.names(list(), R.id.category_name))

        app.row(list(), 3).performClick() // VitaPlus
        app.await { nav.currentDestination?.id == R.id.categoryProductFragment && (main.findViewById<RecyclerView>(R.id.product_rec)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals("VitaPlus", main.text(R.id.title))
        // The expected list is the seed's products with brand_id 4, in seed order.
        assertEquals(seed("products").filter { it["brand_id"].asInt == 4 }.map { it["name"].asJsonObject["en"].asString },
            app.names(main.findViewById(R.id.product_rec), R.id.product_name))
    }
}
