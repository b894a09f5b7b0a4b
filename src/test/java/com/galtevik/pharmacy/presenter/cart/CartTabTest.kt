/*
 * Drives the main screen's cart tab against the test server. Each test starts MainActivity, fills
 * the server cart through t.addToCart, opens the tab and waits on the recycler adapter's item
 * count. A line's returned id can be passed as related to attach an offer item to it. Results are
 * checked on screen and by reading the cart back from the server through serverCart and
 * quantities. The tests cover quantity changes, removal, totals and the badge, scrolling on a long
 * list, opening a product from a line, and where checkout sends a guest or an unverified customer.
 */
package com.galtevik.pharmacy.presenter.cart

import com.galtevik.pharmacy.presenter.MainActivity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.pressDialogAction
import com.galtevik.pharmacy.presenter.auth.AuthActivity
import com.galtevik.pharmacy.presenter.auth.VerificationActivity
import com.galtevik.pharmacy.presenter.product.ProductActivity
import com.galtevik.pharmacy.text
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class CartTabTest {
    private val t = AppTestServer()

    @After
    fun stop() = t.close()

    private fun serverCart() = t.call("GET", "cart/getByCustomerId")["data"].asJsonObject
    /**
     * Maps each top-level cart product's id to its quantity, so a test can wait until the server
     * holds a change the screen made.
     */
    private fun quantities() = serverCart()["products"].asJsonArray.associate { it.asJsonObject["id"].asInt to it.asJsonObject["quantity"].asFloat }

    /**
     * Finds a bound row by its product_name text. first throws if no row shows that name, so the
     * name must be on screen.
     */
    private fun row(rec: RecyclerView, name: String): View =
        (0 until rec.childCount).map { rec.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.product_name).text == name }

    @Test
    fun theCartTabChangesQuantitiesRemovesLinesAndShowsTotalsAndTheBadge() {
        val main = t.start<MainActivity>()
        t.signIn()
        t.addToCart(1, 2)                       // Paracetamol 40, 10% off
        t.addToCart(6, 1)                       // Multivitamin 120
        val offerLine = t.addToCart(3, 1)["data"].asJsonObject["id"].asInt   // Cold & Flu, 50% off the cough syrup
        t.addToCart(4, 1, related = offerLine)
        t.addToCart(12, 1)                      // Omega-3, then sold out
        // Product 12 is already in the cart. Setting its stock to 0 in the server's seed
        // afterwards makes the tab list it as unavailable.
        t.server.seed().getAsJsonArray("products")[11].asJsonObject.addProperty("stock", 0)

        t.tab(main, R.id.cart_dest)
        // Five added products give three lines: product 4 rides on product 3's line and product 12
        // is counted under the unavailable title.
        t.await { main.findViewById<RecyclerView>(R.id.cart_rec)?.adapter?.itemCount == 3 }
        val rec = main.findViewById<RecyclerView>(R.id.cart_rec)
        assertEquals("Unavailable items (1)", main.text(R.id.deleted_title))
        // 2 x 36 + 120 + 55 + 16 after offers; 80 + 120 + 55 + 32 before them.
        assertEquals(listOf("Total: 263 EGP", "287 EGP"), listOf(main.text(R.id.total), main.text(R.id.tv_total_before)))
        assertEquals(5, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.cart_dest)!!.number)

        // Plus takes Paracetamol from 2 to 3, which is confirmed through the server cart rather
        // than the screen.
        row(rec, "Paracetamol 500mg").findViewById<View>(R.id.plus_btn).performClick()
        t.await { quantities()[1] == 3f }
        row(rec, "Multivitamin Daily").findViewById<View>(R.id.remove_cart_btn).performClick()
        t.await { rec.adapter!!.itemCount == 2 }
        assertEquals(setOf(1, 3), quantities().keys)
        // After the change, 3 x 36 + 55 + 16 = 179 once Multivitamin's 120 is gone.
        t.await { main.text(R.id.total) == "Total: 179 EGP" }
    }

    @Test
    fun aLongCartScrollsToItsCheckout() {
        val main = t.start<MainActivity>()
        (1..11).forEach { t.addToCart(it, 1) }
        t.tab(main, R.id.cart_dest)
        t.await { main.findViewById<RecyclerView>(R.id.cart_rec)?.adapter?.itemCount == 11 }
        val checkout = main.findViewById<View>(R.id.checkout_view)
        checkout.requestRectangleOnScreen(android.graphics.Rect(0, 0, checkout.width, checkout.height), true)
        val shown = android.graphics.Rect()
        // The check passes only when the whole checkout view is visible after the scroll request.
        assertEquals(true, checkout.getGlobalVisibleRect(shown) && shown.height() == checkout.height)
    }

    @Test
    fun aRelatedOfferLineOpensItsProductPage() {
        val main = t.start<MainActivity>()
        // Product 4 is added as related to product 3's line, so the tab shows one line named after
        // product 3.
        t.addToCart(4, 1, related = t.addToCart(3, 1)["data"].asJsonObject["id"].asInt)
        t.tab(main, R.id.cart_dest)
        t.await { main.findViewById<RecyclerView>(R.id.cart_rec)?.adapter?.itemCount == 1 }
        row(main.findViewById(R.id.cart_rec), "Cold & Flu Relief").performClick()
        val next = t.nextStarted()
        // The line's click must open ProductActivity with product_id 3, the line's own product and
        // not the related one.
        assertEquals(listOf(ProductActivity::class.java.name, 3), listOf(next.component!!.className, next.getIntExtra("product_id", -1)))
        val page = t.launch(next)
        t.await { page.findViewById<android.widget.TextView>(R.id.product_title)?.text == "Cold & Flu Relief" }
    }

    @Test
    fun checkoutSendsAGuestToSignInAndAnUnverifiedCustomerToVerification() {
        val main = t.start<MainActivity>()
        t.addToCart(6, 1)
        t.tab(main, R.id.cart_dest)
        t.await { main.findViewById<RecyclerView>(R.id.cart_rec)?.adapter?.itemCount == 1 }
        main.findViewById<View>(R.id.checkout_view).performClick()
        // Checkout opens a dialog first; its retry button leads on to sign-in or verification.
        pressDialogAction(R.id.btn_error_retry)
        assertEquals(AuthActivity::class.java.name, t.nextStarted().component!!.className)

        t.signIn(verified = false)
        main.findViewById<View>(R.id.checkout_view).performClick()
        pressDialogAction(R.id.btn_error_retry)
        assertEquals(VerificationActivity::class.java.name, t.nextStarted().component!!.className)
        // Only one activity start per press: after verification nothing else is queued.
        assertEquals(null, shadowOf(t.app).nextStartedActivity)
    }
}
