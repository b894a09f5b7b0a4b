/*
 * Tests the insurance screen from the more tab with the real DI, comparing its three document
 * sections with what the server holds. Documents come in three ways: uploaded straight to the
 * server as if from another device, picked from the gallery, or taken with the camera. The pick
 * and camera results are handed back through Robolectric's shadows. Tiles are read from each
 * section's adapter as "doc" or "add", and docs reads the server's names with their leading
 * numeric prefix removed. The tests cover adding and deleting, the company's per-section maximum,
 * and a refused upload that leaves the section as it was.
 */
package com.galtevik.pharmacy.presenter.insurance_card

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.custom_view.DocumentSection
import com.galtevik.pharmacy.freshPermissionAsks
import com.galtevik.pharmacy.idle
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.pressDialogAction
import com.galtevik.pharmacy.settled
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Insurance documents from the more tab's "My insurance", with the real DI, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    /**
     * Each call makes a new 40×30 PNG in memory.
     */
    private fun png() = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /** The server's documents of one section: their file names (without the app's copy-time prefix). */
    private fun docs(key: String) = t.get("users/userInsurance")["data"].asJsonObject[key].asJsonArray.map { it.asJsonObject["name"].asString.replace(Regex("^\\d+_"), "") }

    /** A document the customer put up from another device. */
    private fun uploadElsewhere(part: String, name: String) = OkHttpClient().newCall(Request.Builder()
        .url("${t.server.baseUrl()}/api/v1/users/insurance").header("Authorization", "Bearer ${t.store.accessToken}")
        .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(part, name, png().toRequestBody("image/png".toMediaType())).build())
        .build()).execute().use { check(it.isSuccessful) }

    private fun open(): InsuranceCardActivity {
        // Storage and camera permissions are granted first, so no permission screen comes between
        // a tap and the picker.
        shadowOf(t.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        freshPermissionAsks()
        val main = t.start<MainActivity>()
        t.tab(main, R.id.more_dest).requireView().findViewById<View>(R.id.my_insurance).performClick()
        // The insurance screen is the next activity the more tab started.
        return t.launch(t.nextStarted()) as InsuranceCardActivity
    }

    /**
     * Each DocumentSection holds its own RecyclerView of tiles.
     */
    private fun list(a: Activity, section: Int): RecyclerView = a.findViewById<DocumentSection>(section).view.sliderDoc

    /** A section's tiles: "doc" per document, "add" for the add tile. */
    private fun tiles(a: Activity, section: Int) = list(a, section).adapter!!.let { ad -> (0 until ad.itemCount).map { if (ad.getItemViewType(it) == 1) "doc" else "add" } }

    private fun tap(a: Activity, section: Int, position: Int, id: Int) {
        // Clicking and then idling lets the dialog that the tile opens appear.
        t.row(list(a, section), position).findViewById<View>(id).performClick()
        idle()
    }

    /** Picks images in the gallery the add tile opened (more than one come as clip data). */
    private fun pickFromGallery(a: Activity, vararg names: String) {
        pressDialogAction(R.id.file_btn)
        idle()
        val picker = shadowOf(a).nextStartedActivityForResult
        // Each name becomes a PNG file in the cache dir, passed as a file Uri.
        val uris = names.map { Uri.fromFile(File(t.app.cacheDir, it).apply { writeBytes(png()) }) }
        val result = Intent().setData(uris[0])
        // The first Uri goes in as data and the rest as clip data, so two names give clip data
        // holding only the second.
        if (uris.size > 1) result.clipData = ClipData.newRawUri(null, uris[1]).apply { uris.drop(2).forEach { addItem(ClipData.Item(it)) } }
        // The result is delivered to the picker's own intent, as the system would.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun threeSectionsFromTheServerTakeGalleryAndCameraPicturesAndDeleteOne() {
        t.signIn()
        // uploadElsewhere posts a multipart form straight to the server with the session's bearer
        // token; check throws unless the call succeeds.
        uploadElsewhere("national_id[]", "front.png")
        val a = open()
        // The tile view type 1 marks a document, so one uploaded document gives a doc tile
        // followed by the add tile.
        t.await { tiles(a, R.id.national_doc) == listOf("doc", "add") }
        assertEquals(listOf(listOf("add"), listOf("add")), listOf(tiles(a, R.id.company_doc), tiles(a, R.id.approval_doc)))

        tap(a, R.id.approval_doc, 0, R.id.add_icon)
        pickFromGallery(a, "approval.png")
        // docs strips a leading digits-and-underscore prefix, so a stored "12_approval.jpg" reads
        // as "approval.jpg"; the picked "approval.png" is held as .jpg.
        t.await { docs("approval") == listOf("approval.jpg") && tiles(a, R.id.approval_doc) == listOf("doc", "add") }

        tap(a, R.id.approval_doc, 1, R.id.add_icon)
        pressDialogAction(R.id.camera_btn)
        idle()
        val camera = shadowOf(a).nextStartedActivityForResult
        // The newest file in filesDir is the camera target, and its name must be the last path
        // segment of EXTRA_OUTPUT.
        val shot = a.filesDir.listFiles()!!.maxBy { it.lastModified() }
        assertEquals(shot.name, camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment)
        // The picture is written before the result arrives, so the app reads a real image.
        shot.writeBytes(png())
        // The camera result has no data; the picture is at EXTRA_OUTPUT.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        t.await { docs("approval").size == 2 && tiles(a, R.id.approval_doc) == listOf("doc", "doc", "add") }
        assertEquals(shot.nameWithoutExtension + ".jpg", docs("approval")[1])

        // The first tile is the gallery picture, and the dialog's btn_error_retry confirms the
        // deletion.
        tap(a, R.id.approval_doc, 0, R.id.delete_btn)
        pressDialogAction(R.id.btn_error_retry)
        t.await { docs("approval") == listOf(shot.nameWithoutExtension + ".jpg") && tiles(a, R.id.approval_doc) == listOf("doc", "add") }
        // The national section is untouched, and its directly uploaded file keeps its .png name.
        assertEquals(listOf("front.png"), docs("national_id"))
    }

    @Test
    fun aSectionOffersToAddOnlyUpToTheCompanysMaximum() {
        // The national section gets a maximum of 1 and the general insurance maximum is removed
        // before sign-in, so the app loads these values.
        t.server.seed().getAsJsonObject("company").addProperty("max_national_id_doc", 1)
        t.server.seed().getAsJsonObject("company").remove("max_insurance_doc")
        t.signIn()
        val a = open()
        // The add tile is there before the server's documents; the loading ends with their answer.
        t.await { a.settled(R.id.loading_progress) }
        tap(a, R.id.national_doc, 0, R.id.add_icon)
        pickFromGallery(a, "id.png")
        // With a maximum of 1, the add tile is gone after the first document.
        t.await { docs("national_id") == listOf("id.jpg") && tiles(a, R.id.national_doc) == listOf("doc") }
        // The company's own maximum (2) still leaves room in the next section.
        assertEquals(listOf("add"), tiles(a, R.id.company_doc))
        // No maximum at all leaves room too.
        assertEquals(listOf("add"), tiles(a, R.id.approval_doc))
    }

    @Test
    fun aSectionTheServerAlreadyHoldsFullOpensWithoutItsAddTile() {
        t.signIn()
        uploadElsewhere("company_id[]", "front.png")
        uploadElsewhere("company_id[]", "back.png")
        val a = open()
        // childCount also checks that both document rows were laid out, not only counted by the
        // adapter.
        t.await { tiles(a, R.id.company_doc) == listOf("doc", "doc") && list(a, R.id.company_doc).childCount == 2 }
    }

    @Test
    fun morePicturesThanPlacesLeftAreRefusedShownAndTheSectionResynced() {
        t.signIn()
        uploadElsewhere("company_id[]", "card.png")
        val a = open()
        t.await { tiles(a, R.id.company_doc) == listOf("doc", "add") }
        tap(a, R.id.company_doc, 1, R.id.add_icon)
        // Two pictures are picked while the section has one document and room for one more.
        pickFromGallery(a, "front.png", "back.png")
        // The server's message itself, not a field map ({company_id=[...]}).
        t.await { ShadowToast.getTextOfLatestToast() == "You can keep at most 2 files here." }
        t.await { tiles(a, R.id.company_doc) == listOf("doc", "add") }
        // The server still holds only the first document.
        assertEquals(listOf("card.png"), docs("company_id"))
    }
}
