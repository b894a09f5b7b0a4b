package com.galtevik.pharmacy.presenter.more

import android.view.View
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Signing out from the more tab, from the launcher with the real DI. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val t = AppTestServer()

    @After
    fun stop() = t.close()

    @Test
    fun signingOutStartsANewGuestSessionWithTheCartAndUserCleared() {
        // A customer signed in on an earlier start, with a product in the cart.
        val token = t.register("EG,+20,1012345678", "mona@example.com", "secret1")["access_token"].asString
        t.call("POST", "cart/addProduct", """{"product_id":1,"quantity":1}""", token)
        t.store.accessToken = token
        t.store.setUser(t.call("GET", "users/userData", token = token)["data"].toString())
        t.store.setCartCount(1f)

        t.launcher()
        // More is tapped and shown as soon as Home has resumed, before the main looper has Home's replies.
        val start = Robolectric.buildActivity(MainActivity::class.java, t.nextStarted()).create().start().postCreate(null).resume()
        val main = start.get()
        val home = t.shown(main)!!
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.more_dest
        home.parentFragmentManager.executePendingTransactions()
        start.visible()
        val more = t.shown(main)!!.requireView()
        // as a user would: the tab's profile has loaded before the tap
        t.await { more.findViewById<View>(R.id.user_loading_progress).visibility == View.GONE }
        // A single-store company with its user loaded: no store change, no retry.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.change_store_btn, R.id.retry_user_info_btn).map { more.findViewById<View>(it).visibility })
        more.findViewById<View>(R.id.sign_out_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logout_btn).performClick()

        assertEquals(SplashActivity::class.java.name, t.nextStarted().component!!.className)
        assertNull(t.store.getUser())
        assertEquals(0f, t.store.cartCount)
        val guest = t.store.accessToken!!
        assertNotEquals(token, guest)
        assertTrue(t.call("GET", "cart/getByCustomerId", token = guest)["data"].asJsonObject["products"].asJsonArray.isEmpty)
        assertTrue(runCatching { t.call("GET", "users/userData", token = token) }.isFailure)
    }
}
