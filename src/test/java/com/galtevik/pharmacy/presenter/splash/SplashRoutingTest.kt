/*
 * Each test rewrites company_type in the test server's seed, starts the launcher and follows the
 * activity it starts. MARKETPLACE must open MarketPlaceActivity listing every store group's
 * English name. MULTI_STORE, with both location permissions refused, must keep the splash open on
 * MapSelectDeliveryAreaFragment.
 */
package com.galtevik.pharmacy.presenter.splash

import android.content.pm.PackageManager
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.presenter.delivery_area.MapSelectDeliveryAreaFragment
import com.galtevik.pharmacy.presenter.market_place.MarketPlaceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher routing by the company type the server gives (MAIN_STORE is AppStartTest's). */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val t = AppTestServer()

    @After
    fun stop() = t.close()

    /**
     * Edits the seed's company object in place; each test calls it before starting the launcher.
     */
    private fun companyType(type: String) = t.server.seed().getAsJsonObject("company").addProperty("company_type", type)

    @Test
    fun aMarketPlaceCompanyOpensTheStoreGroups() {
        companyType("MARKETPLACE")
        t.launcher()
        val market = t.launch(t.nextStarted())

        assertTrue(market is MarketPlaceActivity)
        // The expected names are read from the same seed, so the check follows whatever store
        // groups it holds.
        val groups = t.server.seed().getAsJsonArray("store_groups").map { it.asJsonObject["name"].asJsonObject["en"].asString }
        t.await { t.texts(market.window.decorView).containsAll(groups) }
    }

    @Test
    fun aMultiStoreCompanyWithNoAddressAsksForLocationAndOnRefusalOpensTheDeliveryArea() {
        companyType("MULTI_STORE")
        val splash = t.launcher()
        // Dexter asks the system for the location permissions in its own activity; the user refuses.
        val ask = t.launch(t.nextStarted())
        val asked = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        ask.onRequestPermissionsResult(42, asked, IntArray(2) { PackageManager.PERMISSION_DENIED })

        t.await { t.shown(splash) is MapSelectDeliveryAreaFragment }
        // On refusal the splash does not finish, because it hosts the delivery-area map itself.
        assertEquals(false, splash.isFinishing)
    }
}
