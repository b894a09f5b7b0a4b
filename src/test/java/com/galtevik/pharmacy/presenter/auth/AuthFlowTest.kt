/*
 * Drives AuthActivity's fragments against AppTestServer. The flows are sign-in with its field
 * checks and the server's refusal, sign-up followed by the SMS code, a sign-up refused on the
 * email, a forgotten password reset by SMS, and Google and Facebook sign-in. Helpers find views in
 * whichever fragment t.shown reports and wait after each tap. SMS codes are read from the server,
 * so the typed code matches what it issued, and reaching home is checked by MainActivity being the
 * next started activity.
 */
package com.galtevik.pharmacy.presenter.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.custom_view.InputView
import com.galtevik.pharmacy.presenter.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sign-in, sign-up and forgotten password from AuthActivity, opened as the app opens it, with the real DI. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    private val t = AppTestServer()
    /**
     * The AuthActivity under test; replaced when a flow reopens the screen.
     */
    private lateinit var screen: Activity

    @After
    fun stop() = t.close()

    private fun open() {
        // Starts AuthActivity by intent, as the app does.
        screen = t.launch(Intent(t.app, AuthActivity::class.java))
    }

    /**
     * Waits until the shown fragment is of type F; reified so the is check can use it.
     */
    private inline fun <reified F> reach() = t.await { t.shown(screen) is F }
    /**
     * Finds a view in the shown fragment; it throws if no fragment is shown, and the cast to V is
     * only checked where the view is used.
     */
    private fun <V : View> v(id: Int): V = t.shown(screen)!!.requireView().findViewById(id)
    private fun type(id: Int, text: String) = v<InputView>(id).inputFiled.setText(text)
    /**
     * Text of the field's error view, which must exist.
     */
    private fun error(id: Int) = v<InputView>(id).errorView!!.text.toString()
    private fun tap(id: Int) {
        v<View>(id).performClick()
        // A wait whose condition is already true, so the step after a tap runs after t.await's
        // pass.
        t.await { true }
    }

    /** Types the code the server sent, as the keyboard commits it. */
    private fun enterSmsCode(phone: String) = v<SmsConfirmationView>(R.id.sms_code_view)
        .onCreateInputConnection(EditorInfo()).commitText(t.server.lastSmsCode(phone), 1)

    /**
     * Checks only the next started intent, which the app sends when it opens home.
     */
    private fun assertHomeOpened() = assertEquals(MainActivity::class.java.name, t.nextStarted().component!!.className)

    @Test
    fun signInChecksItsFieldsShowsTheServersRefusalAndOpensHome() {
        // The account must exist on the server before signing in.
        t.register(PHONE, EMAIL, "secret1")
        open()
        // The layout's text size reaches the field: at 0 px nothing typed nor the hint shows.
        assertTrue(v<InputView>(R.id.phone_input).inputFiled.textSize > 0f)
        // An empty phone fails locally with phone_not_valid before any request.
        tap(R.id.signin_btn)
        assertEquals(t.app.getString(R.string.phone_not_valid), error(R.id.phone_input))
        type(R.id.phone_input, "1012345678")
        // Seven characters pass the local check, so the server refuses the sign-in and its message
        // shows as a toast.
        type(R.id.password_input, "wrong12")
        tap(R.id.signin_btn)
        t.await { ShadowToast.getTextOfLatestToast() == "These credentials do not match our records." }

        // The second tab switches sign-in to email.
        v<TabLayout>(R.id.login_tab).getTabAt(1)!!.select()
        tap(R.id.signin_btn)
        assertEquals(t.app.getString(R.string.email_not_vailed), error(R.id.email_input))
        type(R.id.email_input, EMAIL)
        // Five characters fail locally with password_invaild, while the six-character newpa1 later
        // passes the same sign-in.
        type(R.id.password_input, "12345")
        tap(R.id.signin_btn)
        assertEquals(t.app.getString(R.string.password_invaild), error(R.id.password_input))
        type(R.id.password_input, "secret1")
        tap(R.id.signin_btn)

        assertHomeOpened()
        // The signed-in user is stored with its email, and access mode is on.
        assertEquals(EMAIL, t.store.getUser()!!.email)
        assertTrue(t.store.userAccessMode)
    }

    @Test
    fun signUpThenTheSmsCodeSignsTheNewCustomerIn() {
        open()
        tap(R.id.signup_btn)
        reach<SignupFragment>()
        type(R.id.name_input, "Mona")
        type(R.id.phone_input, "1012345678")
        type(R.id.email_input, EMAIL)
        type(R.id.password_input, "secret1")
        // Gender is chosen by its chip.
        v<Chip>(R.id.female).isChecked = true
        tap(R.id.birth_date_input)
        // The picker opens on the latest allowed birth date; OK picks it.
        buttons(ShadowDialog.getLatestDialog().window!!.decorView).last().performClick()
        // With all fields valid, the next step asks for the phone code.
        tap(R.id.sign_up_btn)

        reach<ContinueSignupFragment>()
        tap(R.id.send_code_btn)
        reach<VerifySignupFragment>()
        enterSmsCode(PHONE)

        assertHomeOpened()
        val user = t.store.getUser()!!
        // The code verified the account, and the birth date picked above was kept.
        assertTrue(user.isVerified)
        assertEquals("Mona", user.name)
        assertNotNull(user.birthdate)
    }

    @Test
    fun aSignUpTheServerRefusesShowsItsMessageOnTheField() {
        // A different phone with the same email, so the refusal can only be about the email.
        t.register("EG,+20,1099999999", EMAIL, "secret1")
        open()
        tap(R.id.signup_btn)
        reach<SignupFragment>()
        type(R.id.name_input, "Mona")
        type(R.id.phone_input, "1012345678")
        type(R.id.email_input, EMAIL)
        type(R.id.password_input, "secret1")
        v<Chip>(R.id.male).isChecked = true
        tap(R.id.sign_up_btn)

        // The server's message lands on the email field and the screen stays on sign-up.
        t.await { error(R.id.email_input) == "The email has already been taken." }
        assertTrue(t.shown(screen) is SignupFragment)
    }

    @Test
    fun aForgottenPasswordIsResetByTheSmsCodeAndTheNewOneSignsIn() {
        t.register(PHONE, EMAIL, "secret1")
        open()
        tap(R.id.forget_password_btn)
        reach<ForgetPasswordFragment>()
        type(R.id.phone_input, "1012345678")
        tap(R.id.send_code_btn)
        reach<VerifySignupFragment>()
        // Once the countdown ends, resend asks the server for a new code.
        val first = t.server.lastSmsCode(PHONE)
        // Advances the main looper by 61 seconds so the resend countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        tap(R.id.send_code_btn)
        // Resending must have made the server issue a different code.
        t.await { t.server.lastSmsCode(PHONE) != first }
        enterSmsCode(PHONE)
        reach<ChangePasswordFragment>()
        type(R.id.password_input, "newpa1")
        type(R.id.confirm_password_input, "newpa1")
        tap(R.id.confirm_btn)

        // Changing the password restarts AuthActivity for a fresh sign-in.
        val again = t.nextStarted()
        assertEquals(AuthActivity::class.java.name, again.component!!.className)
        screen = t.launch(again)
        type(R.id.phone_input, "1012345678")
        type(R.id.password_input, "newpa1")
        tap(R.id.signin_btn)
        assertHomeOpened()
    }

    @Test
    fun googleAndFacebookResultsSignInOnTheServerAndAppleIsRefusedByItsStandIn() {
        open()
        // Apple sign-in stores no user.
        tap(R.id.apple_btn)
        assertNull(t.store.getUser())

        tap(R.id.google_btn)
        // The Google sign-in intent the app started; its result is handed back with an account and
        // a success status.
        val picker = shadowOf(screen).nextStartedActivityForResult
        val account = GoogleSignInAccount.zab("""{"id":"g-1001","displayName":"Mona G","expirationTime":9999999999,"obfuscatedIdentifier":"o1","grantedScopes":[]}""")
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        // A new social account is not verified yet: the phone step comes next.
        reach<ContinueSignupFragment>()
        assertEquals("Mona G", t.store.getUser()!!.name)
        // The phone it then verifies stays on the account, on the server and in the app.
        type(R.id.phone_input, "1012345678")
        tap(R.id.send_code_btn)
        reach<VerifySignupFragment>()
        enterSmsCode(PHONE)
        // Verifying the phone ends the screen.
        t.await { screen.isFinishing }
        val user = t.get("users/userData")["data"].asJsonObject
        // The server and the stored user both join to +20 1012345678, from the PHONE number typed
        // and verified above.
        assertEquals("+20 1012345678", user["code"].asString + " " + user["phone"].asString)
        assertEquals("+20 1012345678", t.store.getUser()!!.let { it.code + " " + it.phone })

        // A fresh AuthActivity for the Facebook flow.
        open()
        tap(R.id.facebook_btn)
        // The Facebook login screen was started for a result.
        assertNotNull(shadowOf(screen).nextStartedActivityForResult)
        // The Graph "me" request runs on Facebook's host; its reply is handed to the app's callback.
        (t.shown(screen) as SignInFragment).initViewModel.userDataRequestFacebook
            .onCompleted(JSONObject("""{"id":"fb-2002","name":"Mona F"}"""), null)
        reach<ContinueSignupFragment>()
        assertEquals("Mona F", t.store.getUser()!!.name)
    }

    /**
     * Collects the Buttons under a view depth first, so last() above is the final button in the
     * dialog's layout order.
     */
    private fun buttons(v: View): List<Button> = when (v) {
        is Button -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /**
         * Phone in the form the tests pass to register and lastSmsCode; the typed 1012345678 is
         * its last part.
         */
        const val PHONE = "EG,+20,1012345678"
        const val EMAIL = "mona@example.com"
    }
}
