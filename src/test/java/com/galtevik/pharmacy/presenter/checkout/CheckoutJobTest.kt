/*
 * Drives checkout from the cart tab through payment to a placed order against the test server.
 * checkout() starts MainActivity, signs in, fills the cart and adds a "Home" address, then calls
 * checkoutFrom. checkoutFrom presses checkout from the cart tab and moves the screen to tomorrow's
 * times. Promo codes are typed and checked through promo(). The order, the emptied cart and the
 * cart count are then read back from the server and store. The tests cover a fixed-amount code
 * with delivery, a percentage code with its minimum, and a day with no delivery times.
 */
package com.galtevik.pharmacy.presenter.checkout

import com.galtevik.pharmacy.presenter.MainActivity
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.settled
import com.galtevik.pharmacy.text
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
    private val t = AppTestServer()

    @After
    fun stop() = t.close()

    /**
     * Set by checkout() and reused by checkoutFrom(), so a test can go back to the same main
     * screen after finishing a checkout screen.
     */
    private lateinit var main: Activity

    /** Cart tab -> checkout as the customer presses it; the checkout screen on tomorrow's date. */
    private fun checkout(vararg lines: Pair<Int, Int>): Activity {
        main = t.start<MainActivity>()
        t.signIn()
        lines.forEach { t.addToCart(it.first, it.second) }
        // Adds a "Home" address on the server, which the checkout screen must show in brunch_name
        // before the test goes on.
        t.call("POST", "users/addAddresses", """{"name":"Home","phone":"EG,+20,1012345678","region_id":111,"street_name":"Makram Ebeid","building_number":"7"}""")
        return checkoutFrom()
    }

    private fun checkoutFrom(): Activity {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.cart_dest
        // Waits until the store's cart count is positive, so checkout is pressed with the cart
        // loaded.
        t.await { t.store.cartCount > 0f }
        main.findViewById<View>(R.id.checkout_view).performClick()
        val checkout = t.launch(t.nextStarted())
        // Today's times answered first (late in the day it may have none), so tomorrow's answer is the last.
        t.await { checkout.settled(R.id.times_progress) }
        (t.shown(checkout) as CheckoutFragment).onDateSelected(Date(System.currentTimeMillis() + 86_400_000))
        // A time containing ":" shows that a slot was picked from tomorrow's answer.
        t.await { checkout.settled(R.id.times_progress) && checkout.text(R.id.brunch_name) == "Home" && checkout.text(R.id.time_selection_btn).contains(":") }
        return checkout
    }

    private fun promo(screen: Activity, code: String) {
        screen.findViewById<EditText>(R.id.promo_code_tv).setText(code)
        screen.findViewById<View>(R.id.promo_code_check_btn).performClick()
    }

    @Test
    fun aDeliveryOrderWithAPromoCodeReachesTheServerAndEmptiesTheCart() {
        val screen = checkout(6 to 1, 8 to 1)   // 120 + 95
        promo(screen, "NOPE")
        // An unknown code gets a message first, so the valid code that follows is checked from a
        // screen that has already shown an error.
        t.await { screen.text(R.id.voucher_status_message) == "This promo code does not exist." }
        promo(screen, "SAVE20")
        t.await { screen.text(R.id.voucher_status_message) == "Code SAVE20 applied: 20.0 EGP off" }

        screen.findViewById<View>(R.id.payment_btn).performClick()
        t.await { t.shown(screen) is PaymentFragment }
        val header = t.shown(screen)!!.requireView()
        assertEquals(listOf("Payment", false),
            listOf(header.findViewById<TextView>(R.id.title).text.toString(), header.findViewById<View>(R.id.search_view).isShown))
        assertEquals("210 EGP", screen.text(R.id.total).replace(".0", ""))  // 215 + 15 shipping - 20
        screen.findViewById<View>(R.id.cash_on_delivery_btn).performClick()
        screen.findViewById<EditText>(R.id.note_input).setText("Ring twice")
        screen.findViewById<View>(R.id.confirm_btn).performClick()
        t.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.title_success) != null }

        // The customer's order list must hold exactly this one order.
        val order = t.call("POST", "order/myOrder")["data"].asJsonArray.single().asJsonObject
        val body = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.body_success).text
        assertEquals("Your order #${order["id"].asInt} has been placed.", body)
        assertEquals(listOf("SAVE20", 20.0, 210.0, "Ring twice"),
            listOf(order["promo"].asString, order["discount"].asDouble, order["total"].asDouble, order["customer_comment"].asString))
        // Placing the order must leave the server cart empty and the stored cart count at 0.
        assertEquals(0, t.call("GET", "cart/getByCustomerId")["data"].asJsonObject["products"].asJsonArray.size())
        assertEquals(0f, t.store.cartCount)
    }

    @Test
    fun aPercentageCodeTakesItsShareOffTheCartAndIsRefusedBelowItsMinimum() {
        val low = checkout(8 to 1)   // 95, below WELCOME10's minimum of 100
        promo(low, "WELCOME10")
        t.await { low.text(R.id.voucher_status_message) == "Code WELCOME10 needs a minimum order of 100.0 EGP" }
        // The low-total screen is finished and the cart topped up, then checkout runs again from
        // the same main screen.
        low.finish()
        t.addToCart(6, 1)   // 120 + 95
        val screen = checkoutFrom()
        promo(screen, "WELCOME10")
        t.await { screen.text(R.id.voucher_status_message) == "Code WELCOME10 applied: 10.0 % off" }
        screen.findViewById<View>(R.id.payment_btn).performClick()
        t.await { t.shown(screen) is PaymentFragment }
        // 10% of 215 is 21.5, and 215 - 21.5 + 15 shipping = 208.5.
        assertEquals(listOf("10.0 %", "208.5 EGP"), listOf(screen.text(R.id.voucher_discount), screen.text(R.id.total)))
    }

    @Test
    fun aDayWithoutDeliveryTimesSaysSo() {
        val screen = checkout(6 to 1)
        (t.shown(screen) as CheckoutFragment).onDateSelected(Date(System.currentTimeMillis() + 30L * 86_400_000))
        t.await { screen.settled(R.id.times_progress) }
        assertTrue(screen.findViewById<View>(R.id.times_error).isShown)
        assertEquals("No delivery times available for this day", screen.text(R.id.times_error))
    }
}
