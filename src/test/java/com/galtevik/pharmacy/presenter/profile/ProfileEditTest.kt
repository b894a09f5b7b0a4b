/*
 * Edits the signed-in user's profile in ProfileActivity against the test server, and reads the
 * user back from users/userData. The activity is started with the stored user as its argument. The
 * tests cover a full save with a new avatar, the message when no gender is chosen, and a phone
 * change that shows a warning and leads to VerificationActivity.
 */
package com.galtevik.pharmacy.presenter.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.freshPermissionAsks
import com.galtevik.pharmacy.presenter.auth.VerificationActivity
import com.galtevik.pharmacy.shownTexts
import com.galtevik.pharmacy.type
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.GregorianCalendar

/** Profile editing as the more tab opens it (ProfileActivity with the user), with the real DI, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private val t = AppTestServer()

    @After fun stop() = t.close()

    private fun open(): ProfileActivity {
        // The activity gets the user from LocalStore as its args, so each test signs in first so
        // that the store holds that user.
        val intent = Intent(t.app, ProfileActivity::class.java).putExtras(ProfileActivityArgs(t.store.getUser()).toBundle())
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    private fun user() = t.get("users/userData")["data"].asJsonObject

    @Test
    fun nameEmailBirthDateGenderAndAvatarReachTheServer() {
        t.signIn()
        shadowOf(t.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        freshPermissionAsks()
        val a = open()
        type(a, R.id.name, "Mona Adel")
        type(a, R.id.email, "mona.adel@example.com")
        // Calendar months count from 0, so month 4 is May and the saved date starts with
        // 1990-05-17.
        a.onDateSelected(GregorianCalendar(1990, 4, 17).time)
        // The male chip is expected to save gender 1.
        click(a, R.id.male)

        click(a, R.id.edit_image)
        val picker = shadowOf(a).nextStartedActivityForResult
        val png = Uri.parse("content://media/external/images/7")
        // A real 40 by 30 PNG, registered for the content URI, so the app can read an image from
        // what the picker returns.
        val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(t.app.contentResolver).registerInputStream(png, bytes.toByteArray().inputStream())
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(png))
        // The avatar is sent as soon as it is picked, so the server's image is set before update
        // is tapped.
        t.await { !user()["image"].isJsonNull }

        click(a, R.id.update_btn)
        // The activity finishing marks the save as done.
        t.await { a.isFinishing }
        val saved = user()
        assertEquals(listOf("Mona Adel", "mona.adel@example.com", 1, true),
            listOf(saved["name"].asString, saved["email"].asString, saved["gender"].asInt, saved["is_verified"].asBoolean))
        assertTrue(saved["birthdate"].asString.startsWith("1990-05-17"))
        // A verified user is not sent to verification.
        assertTrue(generateSequence { shadowOf(t.app).nextStartedActivity }.none { it.component?.className == VerificationActivity::class.java.name })
    }

    @Test
    fun anUpdateWithNoGenderChosenSaysSo() {
        t.signIn()
        val a = open()
        a.findViewById<ChipGroup>(R.id.gender_input).clearCheck()
        click(a, R.id.update_btn)
        assertTrue(a.getString(R.string.select_gender) in shownTexts(a))
    }

    @Test
    fun aChangedPhoneWarnsAndGoesToVerification() {
        t.signIn()
        val a = open()
        assertTrue(!a.findViewById<android.view.View>(R.id.change_phone_worn).isShown)
        // A phone different from the signed-in user's one shows the change warning.
        type(a, R.id.phone_input, "1098765432")
        assertTrue(a.findViewById<android.view.View>(R.id.change_phone_worn).isShown)
        click(a, R.id.update_btn)
        val next = t.nextStarted()
        assertEquals(VerificationActivity::class.java.name, next.component!!.className)
        // The server keeps the new phone and marks the user unverified.
        assertEquals(false, user()["is_verified"].asBoolean)
        assertEquals("1098765432", user()["phone"].asString)
    }
}
