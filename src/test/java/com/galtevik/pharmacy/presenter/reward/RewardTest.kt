/*
 * Robolectric test of loyalty points: after sign-in it checks out two orders through the test
 * server, opens MainActivity's more tab and expects the points view to show their sum. Clicking
 * that view must start RewardActivity. Its header shows the points and their cash worth, and its
 * history lists one row per order.
 */
package com.galtevik.pharmacy.presenter.reward

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.idle
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.more.MoreFragment
import com.galtevik.pharmacy.text
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    /**
     * Adds one unit of the product to the cart and checks out for pickup at store 1, dated
     * tomorrow. It returns the new order's id, which the test uses to match history rows.
     */
    private fun order(productId: Int): Int {
        t.addToCart(productId, 1)
        return t.call("POST", "order/checkOut", """{"address_id":0,"delivery_date":"${LocalDate.now().plusDays(1)}","delivery_time_id":1,
            "payment_type":1,"customer_comment":"","shipping_fee":0,"required_calling":0,"pickup":1,"store_id":1}""")["data"].asJsonObject["id"].asInt
    }

    @Test
    fun theMoreTabsPointsOpenTheServersPointsCashAndHistory() {
        t.signIn()
        val first = order(6) // 12 points a unit
        val second = order(8) // 9 points a unit
        val main = t.start<MainActivity>()
        // The two orders give 12 + 9 = 21 points, and the more tab is opened only once the store
        // holds that total.
        t.await { t.store.loyaltyPoint == 21 }
        t.tab(main, R.id.more_dest)
        var points: TextView? = null
        t.await { (t.shown(main) as? MoreFragment)?.view?.findViewById<TextView>(R.id.loyalty_view)?.also { points = it }?.isShown == true }
        assertEquals("21", points!!.text.toString())

        points!!.performClick()
        idle()
        val reward = t.launch(t.nextStarted())
        assertEquals(RewardActivity::class.java, reward.javaClass)
        val history = reward.findViewById<RecyclerView>(R.id.history_rec)
        t.await { history.adapter?.itemCount == 2 }
        // 21 points shown as 2.1 EGP means each point is worth 0.1 EGP in this data.
        assertEquals(listOf("21 points", "Worth 2.1 EGP"), listOf(reward.text(R.id.points), reward.text(R.id.cash)))
        val rows = (0..1).map { t.row(history, it) }.map { r -> listOf(R.id.description, R.id.points).map { r.findViewById<TextView>(it).text.toString() } }
        // The later order comes first in the history.
        assertEquals(listOf(listOf("Points for order #$second", "+9"), listOf("Points for order #$first", "+12")), rows)
    }
}
