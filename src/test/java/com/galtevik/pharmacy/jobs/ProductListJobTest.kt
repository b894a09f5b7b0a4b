/*
 * Drives the app's product lists end to end in Robolectric against AppTestServer and its seed. The
 * tests cover a home slide's list with an offer added to the cart, the category list's filter
 * dialog and its reset, the dialog across a recreation, and a list opened through the splash by
 * category id alone. Expected names are read back from the same seed through product, so the
 * assertions follow the seed's English names. Each step waits with app.await rather than asserting
 * at once, and the helpers expect MainActivity's nav host to hold the list fragment.
 */
package com.galtevik.pharmacy.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.idle
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.products.filter.FilterProductsDialogFragment
import com.galtevik.pharmacy.presenter.splash.SplashActivity
import com.galtevik.pharmacy.shownTexts
import com.google.android.material.chip.ChipGroup
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.smarteist.autoimageslider.SliderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductListJobTest {
    /**
     * One server per test instance, closed after each test by close.
     */
    private val app = AppTestServer()

    @After
    fun close() = app.close()

    /**
     * The product_name texts of product_rec's rows, compared in order with names taken from the
     * seed.
     */
    private fun names(main: MainActivity) = app.names(main.findViewById(R.id.product_rec), R.id.product_name)

    /**
     * Finds a product by id in the seed's products array and returns its English name; an id the
     * seed lacks makes first throw NoSuchElementException.
     */
    private fun product(id: Int) = app.server.seed()["products"].asJsonArray.map { it.asJsonObject }
        .first { it["id"].asInt == id }["name"].asJsonObject["en"].asString

    /**
     * Waits until the nav host shows categoryProductFragment and its list has at least one item. A
     * missing list or adapter counts as zero, so the wait keeps polling while the fragment is
     * still building, and a list that stays empty never satisfies it.
     */
    private fun listOpened(main: MainActivity) = app.await {
        main.findNavController(R.id.fragment_host).currentDestination?.id == R.id.categoryProductFragment &&
            (main.findViewById<RecyclerView>(R.id.product_rec)?.adapter?.itemCount ?: 0) > 0
    }

    /** The categories tab, "Medicines", then its "All Medicines" list. */
    private fun openAllMedicines(main: MainActivity) {
        click(main, R.id.category_dest)
        // Each label is awaited before its click, since the categories load from the server.
        app.await { shownTexts(main).contains("Medicines") }
        click(main, "Medicines")
        app.await { shownTexts(main).contains("All Medicines") }
        click(main, "All Medicines")
        listOpened(main)
    }

    /** The filter dialog's view, as the list's filter button shows it. */
    private fun dialog(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<FilterProductsDialogFragment>().single().requireView()

    @Test
    fun aSlideListsItsProductsWhichGoIntoTheCart() {
        val main = app.start<MainActivity>()
        val slider = main.findViewById<SliderView>(R.id.SliderRec)
        // The seed serves five slides, and the pager is only moved once the adapter holds them
        // all.
        app.await { slider.sliderAdapter!!.count == 5 }
        // Jumping without smooth scrolling puts the page straight in place, so the offset check
        // below matches after idle.
        slider.sliderPager.setCurrentItem(1, false) // the seed's slide 2: products 1, 2, 3
        idle()
        // The pager keeps neighbouring pages attached as children, so the visible page is picked
        // by its left edge, less padding, lining up with the pager's scrollX rather than by child
        // index.
        slider.sliderPager.run { (0 until childCount).map(::getChildAt).first { it.left - paddingLeft == scrollX } }
            .findViewById<View>(R.id.slider_image).performClick()
        listOpened(main)
        assertEquals(listOf(1, 2, 3).map(::product), names(main))
        // A slide's list has no filter button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.filter_btn).visibility)

        // Ibuprofen's special price (30 for 38): the offer is taken, the cart holds it and the saving shows
        app.row(main.findViewById(R.id.product_rec), 1).findViewById<View>(R.id.add_to_cart_btn).performClick()
        // Accepts the special-price offer in the dialog that add to cart opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.get_it_btn).performClick()
        // Waits for the cart to hold product 2 once and for the saved amount to be in the newest
        // dialog; 38 - 30 gives the 8 that the next line expects at the start of the text.
        app.await { app.cart() == mapOf(2 to 1.0) && ShadowDialog.getLatestDialog().findViewById<View>(R.id.saved_amount) != null }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.saved_amount).text.startsWith("8"))
    }

    @Test
    fun theFilterDialogNarrowsTheListAtTheServerAndResetWidensIt() {
        val main = app.start<MainActivity>()
        openAllMedicines(main)
        // All Medicines lists seed products 1 to 4, in seed order.
        assertEquals((1..4).map(::product), names(main))

        click(main, R.id.filter_btn)
        val dialog = dialog(main)
        // With a decor width of 1000 px the dialog must be at least 800 px wide, four fifths of
        // the window.
        assertTrue(dialog.width * 5 >= main.window.decorView.width * 4) // its window wraps it: wide enough for chips and buttons
        // the server's facets of category 1
        assertEquals(listOf("Paracetamol", "Ibuprofen"), dialog.findViewById<ChipGroup>(R.id.ingrediant_group).let(::shownTexts))
        assertEquals(listOf("Medico", "Careline"), dialog.findViewById<ChipGroup>(R.id.brand_chip_group).let(::shownTexts))
        click(dialog, "Paracetamol")
        dialog.findViewById<EditText>(R.id.max_price_input).setText("50")
        // Typing in the max field moves the seek bar's upper thumb; waiting for 50 there makes
        // sure Filter reads the new bound.
        app.await { dialog.findViewById<DoubleValueSeekBarView>(R.id.range_bar).currentMaxValue == 50 }
        click(dialog, "Filter")
        // Paracetamol (36 after 10% off) is the only one under 50 with that ingredient; Cold & Flu Relief is 55
        app.await { names(main) == listOf(product(1)) }

        click(main, R.id.filter_btn)
        // Reset drops the choices, and the list returns to all four products.
        click(dialog(main), "Reset")
        app.await { names(main).size == 4 }
    }

    @Test
    fun theFilterAsOpenedKeepsTheDearestProductAndTheDialogOutlivesARotation() {
        // Raises product 3's price to 55.5 in the seed before the app starts, making it the
        // dearest product; with a fractional top, a range cut to a whole number such as 55 would
        // leave it out.
        app.server.seed()["products"].asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == 3 }.addProperty("price", 55.5)
        // Starts through the launcher and builds MainActivity from the next started intent by
        // hand, keeping the controller so the screen can be recreated below.
        app.launcher()
        val screen = Robolectric.buildActivity(MainActivity::class.java, app.nextStarted()).setup()
        val main = screen.get()
        openAllMedicines(main)
        // Only a name is given: the price range stays as opened, up to Cold & Flu Relief's 55.5.
        click(main, R.id.filter_btn)
        dialog(main).findViewById<EditText>(R.id.search_input).setText("Cold")
        click(dialog(main), "Filter")
        // Only the name narrows the list, so product 3 must survive the price range the dialog
        // opened with.
        app.await { names(main) == listOf(product(3)) }

        click(main, R.id.filter_btn)
        // recreate tears the activity down and builds a new instance, as a rotation does; the
        // later check must use that new instance.
        val rotated = screen.recreate().get()
        // The fragment manager restores the filter dialog on the recreated activity.
        app.await { rotated.supportFragmentManager.fragments.any { it is FilterProductsDialogFragment } }
    }

    @Test
    fun aFilterOnAListOpenedByCategoryIdAloneStaysInThatCategoryAndAnEmptyResultSaysSo() {
        // a notification's tap: the splash forwards category 12 (Cold & Flu Relief, Cough Syrup 120ml)
        app.launch(Intent(app.app, SplashActivity::class.java).putExtra("NOTIFICATION_TYPE", "2").putExtra("ID", 12))
        // The splash hands on to MainActivity through the next started intent.
        val main = app.launch(app.nextStarted()) as MainActivity
        listOpened(main)
        click(main, R.id.filter_btn)
        click(dialog(main), "Paracetamol")
        click(dialog(main), "Filter")
        app.await { names(main) == listOf(product(3)) } // not Paracetamol 500mg of category 11

        // a name none of them has: the list empties and says so
        click(main, R.id.filter_btn)
        dialog(main).findViewById<EditText>(R.id.search_input).setText("zz")
        click(dialog(main), "Filter")
        // Both conditions are awaited together: the empty-state group shows and the list has no
        // rows.
        app.await { main.findViewById<View>(R.id.not_products_group).visibility == View.VISIBLE && names(main).isEmpty() }
    }
}
