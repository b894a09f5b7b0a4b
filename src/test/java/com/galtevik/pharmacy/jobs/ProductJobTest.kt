/*
 * End-to-end checks of the product page on the stub server. The first test reaches the page from
 * home and checks price, zoom, share, favourite, add to cart, quantity and details; the others
 * open pages directly with open, after start has stored the company, and check suggestions, unit
 * and extra totals, and related offers. Cart state is read from the server, whole through cart()
 * or per line through line.
 */
package com.galtevik.pharmacy.jobs

import com.galtevik.pharmacy.AppTestServer
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.product.ProductActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductJobTest {
    private val app = AppTestServer()

    @After
    fun close() = app.close()

    @Test
    fun aHomeProductPageZoomsSharesFavouritesShowsDetailsAndFillsTheCart() {
        val main = app.start<MainActivity>()
        val sections = main.findViewById<RecyclerView>(R.id.sectio_group_rec)
        app.await { sections.childCount == 3 }
        // Row 5 of the first section is product 12, Omega-3 Capsules.
        app.row(sections.getChildAt(0) as RecyclerView, 5).performClick()
        // The tap only records the started intent; launch builds the ProductActivity from it.
        val page = (app.launch(app.nextStarted()) as ProductActivity)
        app.await { page.findViewById<TextView>(R.id.product_title)?.text == "Omega-3 Capsules" }
        assertTrue(page.findViewById<TextView>(R.id.price_after).text.contains("150"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.out_of_stock_message).visibility)

        page.findViewById<View>(R.id.product_image).performClick()
        // The image tap starts a viewer intent that carries the image url.
        assertTrue(app.nextStarted().getStringExtra("url")!!.endsWith(".png"))
        page.findViewById<View>(R.id.other_btn).performClick()
        // Share wraps its send intent in a chooser; the product link ends with the product id.
        val share = app.nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/product/12"))

        page.findViewById<View>(R.id.fav_btn).performClick()
        // Polls the favourites list on the server until product 12 appears.
        app.await { app.call("POST", "product/myFavourite", "{}").asJsonObject["data"].toString().contains("\"id\":12") }

        page.findViewById<View>(R.id.add_to_cart).performClick()
        val badge = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.cart_dest)
        app.await { badge?.number == 1 }
        assertEquals(mapOf(12 to 1.0), app.cart())

        page.findViewById<View>(R.id.add_cart_view).findViewById<View>(R.id.plus_btn).performClick() // + and Details within its 1 s
        page.findViewById<View>(R.id.details_card).performClick()
        app.await { page.findNavController(R.id.product_host).currentDestination?.id == R.id.productDetailsFragment }
        assertTrue(page.findViewById<TextView>(R.id.details).text.contains("60 capsules"))
        // 1500 ms outlasts the quantity's 1 s wait, so it ends inside this test rather than during
        // the next.
        val past = System.currentTimeMillis() + 1500
        app.await { System.currentTimeMillis() > past } // the quantity's wait ends after the page's view is gone
    }

    /** After the app's start (the splash stores the company), a product page as the app opens it. */
    private fun open(productId: Int) = app.launch(
        Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", productId)
    ) as ProductActivity

    /**
     * Reads the cart from the server and returns, as JSON text, the product_cart object of the
     * line for productId, or null when no such line exists, so waits can match on its fields.
     */
    private fun line(productId: Int) = app.get("cart/getByCustomerId")["data"].asJsonObject["products"].asJsonArray
        .map { it.asJsonObject }.firstOrNull { it["id"].asInt == productId }?.get("product_cart")?.toString()

    @Test
    fun aSuggestedProductOpensItsOwnPage() {
        app.start<MainActivity>()
        val omega = open(12)
        app.await { omega.findViewById<TextView>(R.id.product_title)?.text == "Omega-3 Capsules" }
        app.row(omega.findViewById(R.id.suggest_product_rec), 0).performClick()
        val next = app.nextStarted()
        // Class and extra are compared together so a failure shows both.
        assertEquals(listOf(ProductActivity::class.java.name, 6), listOf(next.component!!.className, next.getIntExtra("product_id", -1)))
        val multivitamin = app.launch(next)
        app.await { multivitamin.findViewById<TextView>(R.id.product_title)?.text == "Multivitamin Daily" }
    }

    @Test
    fun unitsAndExtrasSetTheTotalAndTheCartLine() {
        app.start<MainActivity>()
        val boxes = open(5)
        val total = { boxes.findViewById<TextView>(R.id.total_tv)?.text.toString() }
        // Product 5 opens at 70; the total text is the amount, a space, then the currency.
        app.await { total().startsWith("70 ") }
        assertTrue(listOf(R.id.offer_title, R.id.extra_tv).none { boxes.findViewById<View>(it).isShown }) // no offer, no extras
        app.row(boxes.findViewById(R.id.unit_extra), 0).performClick() // Strip (10) at 25
        // Choosing the Strip unit replaces the price: 25 for one.
        app.await { total().startsWith("25 ") }
        boxes.findViewById<View>(R.id.plus_btn).performClick()
        // Plus makes two strips, 2 × 25 = 50, set without a server round trip, so no wait is
        // needed.
        assertTrue(total(), total().startsWith("50 "))
        boxes.findViewById<View>(R.id.add_to_cart_btn).performClick()
        // The cart line stores quantity 2.0 and the chosen unit 101.
        app.await { line(5)?.contains("\"quantity\":2.0,\"unit_id\":101") == true }

        val cream = open(8)
        val creamTotal = { cream.findViewById<TextView>(R.id.total_tv)?.text.toString() }
        // Product 8 starts at 95; gift wrap at 10 brings it to 105.
        app.await { creamTotal().startsWith("95 ") }
        app.row(cream.findViewById(R.id.extra_rec), 0).performClick() // gift wrap, 10
        assertTrue(creamTotal(), creamTotal().startsWith("105 "))
        cream.findViewById<View>(R.id.add_to_cart_btn).performClick()
        // Extras are stored by id, here [1].
        app.await { line(8)?.contains("\"extra\":[1]") == true }
    }

    @Test
    fun aRelatedOfferOpensItsScreenOnceInTheCart() {
        app.start<MainActivity>()
        val flu = open(3)
        app.await { flu.findViewById<TextView>(R.id.product_title)?.text == "Cold & Flu Relief" }
        flu.findViewById<View>(R.id.add_to_cart).performClick()
        // Adding product 3 shows a related-offer dialog; its button opens the offer screen inside
        // the product page.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.get_it_btn).performClick()
        app.await { flu.findNavController(R.id.product_host).currentDestination?.id == R.id.productRelatedOfferFragment }
        // The cart holds product 3 once; opening the offer adds nothing by itself.
        assertEquals(mapOf(3 to 1.0), app.cart())
        val syrup = app.row(flu.findViewById(R.id.related_product_offer_rec), 0)
        assertEquals("Cough Syrup 120ml", syrup.findViewById<TextView>(R.id.product_name).text)
    }
}
