/*
 * Places prescription orders through the prescription screen opened from MainActivity, against the
 * test server, and reads each stored order back. prescriptionScreen brings the form to a ready
 * state. addPicture feeds one picture into a section, as the camera or the file picker would
 * return it. sheet finds the bottom sheet to pick from. Each test fills the form, confirms, waits
 * for the success dialog and checks the order's fields.
 */
package com.galtevik.pharmacy.presenter.prescription

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.freshPermissionAsks
import com.galtevik.pharmacy.idle
import com.galtevik.pharmacy.pressDialogAction
import com.galtevik.pharmacy.settled
import com.galtevik.pharmacy.shownTexts
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.text
import com.galtevik.pharmacy.type
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.File
import java.util.Date
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A prescription order from home's prescription button with the real DI, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionJobTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    /** Signed in with an address on the server; home's prescription button; the form on tomorrow's date. */
    private fun prescriptionScreen(): Activity {
        val main = t.start<MainActivity>()
        t.signIn()
        t.call("POST", "users/addAddresses", """{"name":"Home","phone":"EG,+20,1012345678","region_id":111,"street_name":"Makram Ebeid","building_number":"7"}""")
        shadowOf(t.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(main, R.id.prescription_btn)
        // The screen is the activity that the prescription button started.
        val screen = t.launch(t.nextStarted())
        // Today's times answered first (late in the day it may have none), so tomorrow's answer is the last.
        t.await { screen.settled(R.id.times_progress) }
        (t.shown(screen) as CreateNewPrescriptionFragment).onDateSelected(Date(System.currentTimeMillis() + 86_400_000))
        // The form is ready once both loaders have settled and the time button shows a slot
        // containing a colon, meaning tomorrow's times were answered.
        t.await { screen.settled(R.id.times_progress) && screen.settled(R.id.address_progress) && screen.text(R.id.time_selection_btn).contains(":") }
        return screen
    }

    /** A section's add button, the picker's camera or file button, and the device's answer as the system gives it. */
    private fun addPicture(screen: Activity, section: Int, camera: Boolean) {
        val list = screen.findViewById<View>(section).findViewById<RecyclerView>(R.id.container_rec)
        // Counted before the add so that the wait below can look for exactly one more item.
        val shown = list.adapter?.itemCount ?: 0
        freshPermissionAsks()
        screen.findViewById<View>(section).findViewById<View>(R.id.action_add_btn).performClick()
        pressDialogAction(if (camera) R.id.camera_btn else R.id.file_btn)
        // Lets the picker's choice run so that its start for a result is recorded.
        idle()
        val asked = shadowOf(screen).nextStartedActivityForResult
        // Takes the same start off the application's list as well, so later reads of that list see
        // only newer starts.
        shadowOf(t.app).nextStartedActivity
        assertEquals(if (camera) MediaStore.ACTION_IMAGE_CAPTURE else Intent.ACTION_GET_CONTENT, asked.intent.action)
        // The camera writes where the app asked; the file picker answers with the picked file.
        val picture = if (camera) asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! else Uri.fromFile(File.createTempFile("scan", ".png"))
        // Writes a 64 by 48 PNG to the picture's URI, so the app finds real image data there
        // whichever way it arrived.
        t.app.contentResolver.openOutputStream(picture)!!.use { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The camera's answer carries no data because the picture is already at EXTRA_OUTPUT; the
        // picker's answer carries the file's URI.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, if (camera) null else Intent().setData(picture))
        t.await { list.adapter?.itemCount == shown + 1 }
    }

    /** The bottom sheet shown (address, branch or time); a loading dialog may have come after it. */
    private fun sheet() = ShadowDialog.getShownDialogs().last { it is BottomSheetDialog && it.isShowing }.window!!.decorView

    /**
     * Expects the user to have exactly one order; single() throws otherwise.
     */
    private fun order(): JsonObject = t.call("POST", "order/myOrder")["data"].asJsonArray.single().asJsonObject

    @Test
    fun aPersonalPrescriptionWithACameraAndAFilePictureReachesTheServer() {
        // The company sets no maximum: any number of pictures goes.
        t.server.seed().getAsJsonObject("company").remove("max_prescription_doc")
        val screen = prescriptionScreen()
        addPicture(screen, R.id.prescription_view, camera = true)
        addPicture(screen, R.id.prescription_view, camera = false)
        type(screen, R.id.note_input, "Twice a day after meals")
        click(screen, R.id.change_btn)
        // Picks the address by its name, the one prescriptionScreen added.
        click(sheet(), "Home")
        click(screen, R.id.time_selection_btn)
        click(sheet(), "12:00-16:00")
        click(screen, R.id.cash_on_delivery_btn)
        click(screen, R.id.confirm_btn)
        t.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.title_success) != null }

        val o = order()
        val address = t.get("users/addresses")["data"].asJsonArray.single().asJsonObject
        // Expected: type 1, the note, both pictures under prescription, the added address, and
        // delivery_time_id 2 for the slot picked.
        assertEquals(listOf(1, "Twice a day after meals", 2, address["id"].asInt, 2),
            listOf(o["prescription_type"].asInt, o["customer_comment"].asString, o["files"].asJsonObject["prescription"].asJsonArray.size(),
                o["address_id"].asInt, o["delivery_time_id"].asInt))
    }

    @Test
    fun anInsurancePrescriptionIsRefusedUntilItsDocumentsAreThereThenCarriesThemToTheBranch() {
        val screen = prescriptionScreen()
        click(screen, R.id.pickup_btn)
        click(screen, R.id.change_btn)
        // Branches load after pickup is chosen, so the wait is for the branch name to appear in
        // the sheet.
        t.await { "Heliopolis branch" in shownTexts(sheet()) }
        click(sheet(), "Heliopolis branch")
        click(screen, R.id.visa_on_delivery_btn)
        click(screen, R.id.confirm_btn)
        // Validation runs on the click itself, so the toast can be read at once; with no pictures,
        // this is the message.
        assertEquals("Please add your prescription images", ShadowToast.getTextOfLatestToast())
        addPicture(screen, R.id.prescription_view, camera = false)
        // With insurance chosen, one prescription picture is no longer enough, and the national ID
        // is asked for next.
        click(screen, screen.getString(R.string.insurance))
        click(screen, R.id.confirm_btn)
        assertEquals("Please add your national ID images", ShadowToast.getTextOfLatestToast())
        for (section in listOf(R.id.national_di, R.id.company_id, R.id.approval_image)) addPicture(screen, section, camera = false)
        click(screen, R.id.confirm_btn)
        t.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.title_success) != null }

        val o = order()
        val files = o["files"].asJsonObject
        // Expected: type 2, a pickup from store 2 (the branch picked above), and one file in each
        // of the four lists.
        assertEquals(listOf(2, 1, 2, 1, 1, 1, 1),
            listOf(o["prescription_type"].asInt, o["pickup"].asInt, o["store_id"].asInt,
                files["prescription"].asJsonArray.size(), files["national_id"].asJsonArray.size(),
                files["company_id"].asJsonArray.size(), files["approval"].asJsonArray.size()))
    }
}
