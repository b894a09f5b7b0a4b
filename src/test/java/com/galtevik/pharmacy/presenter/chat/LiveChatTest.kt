/*
 * Runs the live chat end to end against the test server. chatFromMore goes from the launcher
 * through the More tab's start dialog to a LiveChatActivity intent, which open() launches. The
 * helpers then reach whichever messenger or survey fragment the activity shows and read its
 * recycler rows. Messages go in through the screen's input, replies and closes are pushed by the
 * server, and results are checked on screen and in the chat the server stores. Private view model
 * members are reached with the reflective field helper.
 */
package com.galtevik.pharmacy.presenter.chat

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.custom_view.InputView
import com.galtevik.pharmacy.domain.model.MessageType
import com.galtevik.pharmacy.domain.usecase.chat.SendMessageUseCase
import com.galtevik.pharmacy.presenter.ImageZoomActivity
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.chat.messanger.MessengerFragment
import com.galtevik.pharmacy.presenter.chat.survey.SurveyFragment
import com.hbb20.CountryCodePicker
import io.socket.client.Socket
import java.io.File
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp") // a phone tall enough to show the whole chat
class LiveChatTest {
    private val net = AppTestServer()
    private val server = net.server
    /**
     * The key the server files the chat under: the start dialog's EG country and phone number,
     * used with openChatId.
     */
    private val phone = "20,1012345678"

    @After
    fun close() = net.close()

    @Test
    fun aGuestChatsFromTheMoreTab() {
        val intent = chatFromMore()
        var chat = open(intent)
        send(chat, "Do you have vitamin D drops?")
        val chatId = server.openChatId(phone)!!
        // The screen has no image button; the image goes through the screen's own send use case.
        val vm = messenger(chat).initViewModel
        // A small temp file with a .png name serves as the image to send.
        val image = File.createTempFile("rx-photo", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        // last() collects the use case's flow to its end, so the upload is done before the server
        // reply is pushed.
        runBlocking { vm.field<SendMessageUseCase>("sendMessageUseCase")(MessageType.ImageMessage, null, image).last() }
        // The reply is pushed only once the view model's socket is connected, so it has a live
        // connection to arrive on.
        net.await { vm.field<Any>("socketModel").field<Socket>("socket").connected() }
        server.pushMessage(chatId, "Yes, 10 ml in stock")
        // texts() reads only rows holding a tv_message TextView, so the image row is absent here
        // although the server holds three messages.
        net.await { texts(chat) == listOf("Do you have vitamin D drops?", "Yes, 10 ml in stock") }
        val held = server.chat(chatId)!!.getAsJsonArray("messages").map { it.asJsonObject }
        assertEquals(listOf("text", "image", "text"), held.map { it["type"].asString })
        // The stored body is a path, so it is joined to the server's base URL to get the URL the
        // zoom screen should receive.
        val url = server.baseUrl() + held[1]["body"].asString // the stored file, served under /media/

        // Back later: the open chat's messages are offered; resuming shows them, and the image zooms.
        chat = open(intent)
        // Accepting the resume dialog loads the open chat's three messages into the new screen.
        dialog().findViewById<View>(R.id.btn_error_retry).performClick()
        net.await { list(chat).childCount == 3 }
        assertEquals(listOf("Do you have vitamin D drops?", "Yes, 10 ml in stock"), texts(chat))
        // Row 1 is the image, between the two texts, and a click on it must start the zoom screen
        // with its full URL.
        list(chat).getChildAt(1).performClick()
        val zoom = net.nextStarted()
        assertEquals(ImageZoomActivity::class.java.name to url, zoom.component!!.className to zoom.getStringExtra("url"))
        net.launch(zoom)
    }

    @Test
    fun closingFromTheMenuOpensTheSurveyAndItsAnswersReachTheServer() {
        val chat = open(chatFromMore())
        send(chat, "Thanks, that is all")
        val chatId = server.openChatId(phone)!!
        closeFromMenu(chat)
        val survey = survey(chat)
        assertEquals(listOf("How would you rate the pharmacist?", "Was your problem solved?", "Anything we could do better?"),
            rows(survey).map { it.findViewById<TextView>(R.id.tv_question).text.toString() })
        // The listener is called directly with fromUser true, as a user's drag would call it.
        rows(survey)[0].findViewById<RatingBar>(R.id.answer).let { it.onRatingBarChangeListener.onRatingChanged(it, 4f, true) }
        rows(survey)[1].findViewById<RadioButton>(R.id.ntb_true).isChecked = true
        rows(survey)[2].findViewById<EditText>(R.id.answer).setText("Reply faster")
        survey.requireView().findViewById<View>(R.id.btn_submit).performClick()
        net.await { chat.isFinishing }
        // Answers reach the server in question order, each as a string; the rating 4f becomes
        // "4.0".
        assertEquals("""[{"answer":"4.0","questionId":"q1"},{"answer":"true","questionId":"q2"},{"answer":"Reply faster","questionId":"q3"}]""",
            server.chat(chatId)!!["answers"].toString())
    }

    @Test
    fun theAgentsCloseOpensTheSurveyAtOnce() {
        val chat = open(chatFromMore())
        send(chat, "Hello")
        val vm = messenger(chat).initViewModel
        net.await { vm.field<Any>("socketModel").field<Socket>("socket").connected() }
        // A close from the server side, with no menu action, must bring up the survey's three
        // questions.
        server.closeChat(server.openChatId(phone))
        assertEquals(3, rows(survey(chat)).size)
    }

    @Test
    fun closingWithNoOpenChatOnTheServerJustEndsTheScreen() {
        val chat = open(chatFromMore())
        closeFromMenu(chat)
        net.await { chat.isFinishing }
        // Nothing was sent, so the server never opened a chat for this phone.
        assertEquals(null, server.openChatId(phone))
    }

    /** The More tab's chat button as a guest: the start dialog's name and phone get the chat token. */
    private fun chatFromMore(): Intent {
        net.launcher()
        // The launcher activity starts MainActivity, which is launched from that intent.
        val main = net.launch(net.nextStarted()) as MainActivity
        net.tab(main, R.id.more_dest)
        main.findViewById<View>(R.id.chat_btn).performClick()
        val start = dialog(R.id.name_input)
        start.findViewById<InputView>(R.id.name_input).inputFiled.setText("Mona")
        start.findViewById<CountryCodePicker>(R.id.country_code).setCountryForNameCode("EG")
        start.findViewById<InputView>(R.id.phone_input).inputFiled.setText("1012345678")
        start.findViewById<View>(R.id.submit_btn).performClick()
        return net.nextStarted().also { assertEquals(LiveChatActivity::class.java.name, it.component!!.className) }
    }

    /** The showing dialog that holds the view [id]. */
    private fun dialog(id: Int = R.id.btn_error_retry): Dialog {
        var shown: Dialog? = null
        // The await keeps the latest showing dialog that holds the view, so a dialog still on the
        // way in is waited for.
        net.await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View?>(id) != null }.also { shown = it } != null }
        return shown!!
    }

    private fun open(intent: Intent) = net.launch(intent) as LiveChatActivity

    private fun shown(chat: LiveChatActivity) = net.shown(chat)

    private fun messenger(chat: LiveChatActivity): MessengerFragment {
        net.await { shown(chat) is MessengerFragment }
        return shown(chat) as MessengerFragment
    }

    private fun list(chat: LiveChatActivity) = messenger(chat).requireView().findViewById<RecyclerView>(R.id.rec_message)

    private fun texts(chat: LiveChatActivity) = (0 until list(chat).childCount)
        .mapNotNull { list(chat).getChildAt(it).findViewById<View>(R.id.tv_message) as? TextView }.map { it.text.toString() }

    /** Types a message and sends it; done when the server took it and the list shows it. */
    private fun send(chat: LiveChatActivity, text: String) {
        val root = messenger(chat).requireView()
        // Counting first makes the await wait for exactly one new text row.
        val before = texts(chat).size
        root.findViewById<EditText>(R.id.et_message).setText(text)
        root.findViewById<View>(R.id.btn_send).performClick()
        net.await { texts(chat).size == before + 1 }
    }

    private fun closeFromMenu(chat: LiveChatActivity) {
        val menu = chat.findViewById<Toolbar>(R.id.toolbar).menu as MenuBuilder
        // The close item appears once the screen has set up its menu, so the test waits for it
        // before reading the item.
        net.await { menu.size() == 1 }
        assertEquals(chat.getString(R.string.close_live_chat), menu.getItem(0).title)
        menu.performItemAction(menu.getItem(0), 0)
        dialog().findViewById<View>(R.id.btn_error_retry).performClick()
    }

    private fun survey(chat: LiveChatActivity): SurveyFragment {
        // Waits until the survey fragment is shown and all three of its question rows are laid
        // out.
        net.await { (shown(chat) as? SurveyFragment)?.view?.findViewById<RecyclerView>(R.id.rec_question)?.childCount == 3 }
        return shown(chat) as SurveyFragment
    }

    private fun rows(survey: SurveyFragment) = survey.requireView().findViewById<RecyclerView>(R.id.rec_question).let { r ->
        (0 until r.childCount).map { r.getChildAt(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }
}
