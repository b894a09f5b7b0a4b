/*
 * Files a support ticket through TicketActivity. The new-ticket sheet's spinner is set to the
 * second of three server types, the title, phone and comment are typed, and the form is submitted.
 * The ticket must then be listed and stored on the server with type_id 2. After the server adds a
 * reply, a relaunched activity opens the ticket's details, showing that reply and the type name.
 */
package com.galtevik.pharmacy.presenter.ticket

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.find
import com.galtevik.pharmacy.idle
import com.galtevik.pharmacy.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Support tickets from the more tab's entry (TicketActivity) with the real DI, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class TicketScreensTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    /**
     * The form and the details are dialog fragments under the fragment in ticket_host, so the last
     * one's dialog window is searched instead of the activity's views.
     */
    private fun sheet(a: TicketActivity): View = a.supportFragmentManager.findFragmentById(R.id.ticket_host)!!
        .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView

    /**
     * The view with that id is searched for an EditText, which then gets the text.
     */
    private fun type(root: View, id: Int, text: String) = (find(root.findViewById(id)) { it is EditText } as EditText).setText(text)

    @Test
    fun aTicketOfAServerTypeIsFiledThenShowsTheAgentsReply() {
        t.signIn()
        var a = t.launch(TicketActivity::class.java)
        click(a, R.id.new_ticket_btn)
        t.await { sheet(a).findViewById<Spinner>(R.id.types).adapter?.count == 3 }
        val form = sheet(a)
        // Position 1 must be filed as type_id 2, which the details later name Product question.
        form.findViewById<Spinner>(R.id.types).setSelection(1)
        type(form, R.id.title_in, "Late delivery")
        type(form, R.id.phone, "01012345678")
        type(form, R.id.comment, "The order came a day late")
        form.findViewById<View>(R.id.submit_btn).performClick()

        t.await { "Late delivery" in shownTexts(a) }
        val filed = t.get("tickets")["data"].asJsonArray.single().asJsonObject
        assertEquals(listOf(2, "The order came a day late"), listOf(filed["type_id"].asInt, filed["content"].asString))

        t.server.replyTicket(filed["id"].asInt, "Sorry, a coupon is on its way")
        a.finish()
        a = t.launch(TicketActivity::class.java)
        t.await { "Late delivery" in shownTexts(a) }
        click(a, "Late delivery")
        idle()
        val details = sheet(a)
        assertEquals("Sorry, a coupon is on its way", details.findViewById<TextView>(R.id.replay).text.toString())
        assertEquals("Product question", details.findViewById<TextView>(R.id.type).text.toString())
    }
}
