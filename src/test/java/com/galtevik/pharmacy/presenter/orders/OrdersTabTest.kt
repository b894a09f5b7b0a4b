/*
 * Drives MainActivity's orders tab against the test server. Two orders are placed through the API
 * and the first is moved on by the server. The UI then works through the list, the details, the
 * cancel dialog and the ticket sheet. Each UI step is followed by t.await on a view or server
 * condition, because screens fill in after a click returns. Outcomes are checked against the
 * server's own JSON.
 */
package com.galtevik.pharmacy.presenter.orders

import com.galtevik.pharmacy.presenter.MainActivity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.custom_view.InputView
import com.galtevik.pharmacy.pressDialogAction
import com.galtevik.pharmacy.presenter.ticket.CreateTicketFragment
import com.galtevik.pharmacy.text
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrdersTabTest {
    private val t = AppTestServer()

    @After
    fun stop() = t.close()

    /**
     * Places an order for one unit of a product: it adds the product to the cart, checks out as a
     * pickup from store 1 for tomorrow, and returns the new order's id.
     */
    private fun order(productId: Int): Int {
        t.addToCart(productId, 1)
        return t.call("POST", "order/checkOut", """{"address_id":0,"delivery_date":"${LocalDate.now().plusDays(1)}","delivery_time_id":1,
            "payment_type":1,"customer_comment":"","shipping_fee":0,"required_calling":0,"pickup":1,"store_id":1}""")["data"].asJsonObject["id"].asInt
    }

    /**
     * The EditText inside an InputView, where the ticket sheet's values are typed.
     */
    private fun input(root: View, id: Int) = root.findViewById<InputView>(id).inputFiled

    @Test
    fun theOrdersTabListsStepsOpensDetailsCancelsAndRaisesATicketAboutTheOrder() {
        val main = t.start<MainActivity>()
        t.signIn()
        val first = order(6)
        val second = order(8)
        t.server.setOrderStatus(first, 3)

        t.tab(main, R.id.my_order_dest)
        t.await { main.findViewById<RecyclerView>(R.id.order_rec)?.childCount == 2 }
        val rows = main.findViewById<RecyclerView>(R.id.order_rec).let { rec -> (0 until 2).map { rec.getChildAt(it) } }
        // newest first: the second order is pending, the first is being prepared
        assertEquals(listOf("Pending", "Preparing"), rows.map { (it.findViewById<android.widget.TextView>(R.id.order_status)).text.toString() })

        rows[0].performClick()
        // The id check is needed too: the fragment being shown does not prove its order has been
        // filled in.
        t.await { t.shown(main) is OrderDetailsFragment && main.findViewById<android.widget.TextView>(R.id.order_id_value)?.text?.contains("$second") == true }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cancel_order_btn).visibility)
        main.findViewById<View>(R.id.cancel_order_btn).performClick()
        // The cancel asks for confirmation in a dialog; btn_error_retry is the button that goes
        // ahead.
        pressDialogAction(R.id.btn_error_retry)
        t.await { main.findViewById<View>(R.id.cancel_order_btn).visibility == View.GONE }
        val cancelled = t.call("POST", "order/orderDetails", """{"order_id":$second}""")["data"].asJsonObject
        // The server is asked directly whether the cancel took: can_cancel must be 0 and the
        // status group 6.
        assertEquals(listOf(0, 6), listOf(cancelled["can_cancel"].asInt, cancelled["order_status_group"].asInt))

        main.findViewById<View>(R.id.ticket_btn).performClick()
        // The ticket sheet is a child fragment of a shown fragment, so the child managers are
        // searched instead of the activity's own list.
        t.await { (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is CreateTicketFragment } }
        val sheet = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is CreateTicketFragment }.requireView()
        t.await { sheet.findViewById<View>(R.id.submit_btn).isEnabled }
        input(sheet, R.id.title_in).setText("Late delivery")
        input(sheet, R.id.phone).setText("01012345678")
        sheet.findViewById<EditText>(R.id.comment).setText("Where is it?")
        sheet.findViewById<View>(R.id.submit_btn).performClick()
        t.await { t.call("GET", "tickets")["data"].asJsonArray.size() == 1 }
        // The one ticket must carry the second order's id, the order whose details opened the
        // sheet.
        assertEquals(second, t.call("GET", "tickets")["data"].asJsonArray[0].asJsonObject["order_id"].asInt)
    }
}
