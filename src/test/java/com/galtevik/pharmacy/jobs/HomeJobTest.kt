/*
 * Checks the home screen against the seed: slider, categories and three product sections, a
 * flash-deal dialog that opens its product, adding a product to the cart from a section, and
 * opening a section's full list. Cart effects are checked both on the bottom badge and on the
 * server's cart.
 */
package com.galtevik.pharmacy.jobs

import com.galtevik.pharmacy.AppTestServer
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.presenter.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smarteist.autoimageslider.SliderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private val app = AppTestServer()

    @After
    fun close() = app.close()

    @Test
    fun homeShowsTheCatalogueAddsToTheCartAndOpensASectionList() {
        val main = app.start<MainActivity>()
        val sections = main.findViewById<RecyclerView>(R.id.sectio_group_rec)
        // The sections and the brand row load separately, so both are waited for.
        app.await { sections.childCount == 3 && main.findViewById<RecyclerView>(R.id.brand_rec).childCount > 0 }
        assertEquals(5, main.findViewById<SliderView>(R.id.SliderRec).sliderAdapter!!.count)
        assertEquals(4, main.findViewById<RecyclerView>(R.id.category_rec).adapter!!.itemCount)
        // the flash deal offers its product
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.flash_image).performClick()
        assertEquals(7, app.nextStarted().getIntExtra("product_id", -1))

        // "Best sellers": the view-all tile, then products 1, 2, 5, 7, 12
        val best = sections.getChildAt(0) as RecyclerView
        // Row 5 is the fifth product after the view-all tile at 0, product 12.
        val omega = app.row(best, 5)
        assertEquals("Omega-3 Capsules", omega.findViewById<TextView>(R.id.product_name).text)
        omega.findViewById<View>(R.id.add_to_cart_btn).performClick()
        val badge = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.cart_dest)
        // The badge exists only after the server answers the add; a null badge keeps the wait
        // going.
        app.await { badge?.number == 1 }
        // The server's cart maps product 12 to quantity 1.0.
        assertEquals(mapOf(12 to 1.0), app.cart())

        app.row(best, 0).findViewById<View>(R.id.container).performClick()
        app.await { main.findNavController(R.id.fragment_host).currentDestination?.id == R.id.categoryProductFragment }
        // The section's full list holds its five products.
        app.await { main.findViewById<RecyclerView>(R.id.product_rec)?.adapter?.itemCount == 5 }
    }
}
