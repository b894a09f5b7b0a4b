package com.galtevik.pharmacy.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.AppTestServer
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TmpApp::class)
class ProductJobTest {
    private val app = AppTestServer()

    @After
    fun close() = app.close()

    @Test
    fun aHomeProductPageZoomsSharesFavouritesShowsDetailsAndFillsTheCart() {
        val main = app.start<MainActivity>()
        val sections = main.findViewById<RecyclerView>(R.id.sectio_group_rec)
        app.await { sections.childCount == 3 }
        app.row(sections.getChildAt(0) as RecyclerView, 5).performClick()
        val page = app.open<ProductActivity>(app.nextStarted())
        app.await { page.findViewById<TextView>(R.id.product_title)?.text == "Omega-3 Capsules" }
        assertTrue(page.findViewById<TextView>(R.id.price_after).text.contains("150"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.out_of_stock_message).visibility)

        page.findViewById<View>(R.id.product_image).performClick()
        assertTrue(app.nextStarted().getStringExtra("url")!!.endsWith(".png"))
        page.findViewById<View>(R.id.other_btn).performClick()
        val share = app.nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/product/12"))

        page.findViewById<View>(R.id.fav_btn).performClick()
        app.await { app.call("product/myFavourite", "{}").asJsonObject["data"].toString().contains("\"id\":12") }

        page.findViewById<View>(R.id.add_to_cart).performClick()
        val badge = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.cart_dest)
        app.await { badge?.number == 1 }
        assertEquals(mapOf(12 to 1.0), app.cart())

        page.findViewById<View>(R.id.details_card).performClick()
        app.await { page.findNavController(R.id.product_host).currentDestination?.id == R.id.productDetailsFragment }
        assertTrue(page.findViewById<TextView>(R.id.details).text.contains("60 capsules"))
    }
}
