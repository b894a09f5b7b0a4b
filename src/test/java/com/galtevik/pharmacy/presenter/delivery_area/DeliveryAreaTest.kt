/*
 * Drives MapSelectDeliveryAreaFragment through an AppTestServer on two paths: from the launcher
 * for a multi-store company, with a region picked through search, and from the home's deliver-to
 * dialog, with pins outside and inside a served area. Each time, the location permission is
 * refused, so the map position comes only from a GoogleMap the test builds out of dynamic proxies
 * of the maps package's internal delegates. What the server stores as addresses, and the store's
 * selected address and branch, are the results checked. stop clears the camera factory's static
 * delegate so later tests find it unset.
 */
package com.galtevik.pharmacy.presenter.delivery_area

import android.Manifest
import android.content.pm.PackageManager
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.freshPermissionAsks
import com.galtevik.pharmacy.mapAt
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.home.MainFragment
import com.galtevik.pharmacy.shownTexts
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** The delivery area of a multi-store company, from the launcher and from the home's deliver-to sheet, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class DeliveryAreaTest {
    private val t = AppTestServer()

    @After fun stop() {
        // The maps package's camera updates stand uninitialised again, as for the other tests.
        CameraUpdateFactory::class.java.getDeclaredField("zza").apply { isAccessible = true }.set(null, null)
        t.close()
    }

    /**
     * Reads the addresses from the server on every call, so assertions see what was really saved.
     */
    private fun addresses() = t.get("users/addresses")["data"].asJsonArray.map { it.asJsonObject }

    /** The user refuses the location in Dexter's screen, which the app opened last. */
    private fun refuseLocation() {
        val asked = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Answers the newest started activity with request code 42 and a denial for both location
        // permissions.
        t.launch(t.nextStarted()).onRequestPermissionsResult(42, asked, IntArray(2) { PackageManager.PERMISSION_DENIED })
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T that hands every call to answer with the
     * method name and arguments. The type is reified so T::class.java is known here, and the
     * lambda is crossinline because it runs inside the invocation handler.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    /** A map whose camera goes where the screen moves it (camera updates made as the maps package makes them), standing at start first. */
    private fun movableMap(start: LatLng): GoogleMap {
        // The installed factory makes newLatLngZoom wrap the target LatLng itself, so every camera
        // update carries its position; any other factory method returns null.
        CameraUpdateFactory.zza(proxy<ICameraUpdateFactoryDelegate> { m, a -> if (m == "newLatLngZoom") ObjectWrapper.wrap(a!![0] as LatLng) else null })
        // at is the camera's current target, shared by the two handlers below.
        var at = start
        // moveCamera unwraps the LatLng the factory wrapped, and getCameraPosition reports it at
        // zoom 16 with no tilt or bearing; every other delegate call returns null.
        return GoogleMap(proxy<IGoogleMapDelegate> { m, a ->
            if (m == "moveCamera") at = ObjectWrapper.unwrap(a!![0] as IObjectWrapper) as LatLng
            if (m == "getCameraPosition") CameraPosition(at, 16f, 0f, 0f) else null
        })
    }

    @Test
    fun aRegionChosenAtTheStartSavesItsAddressWithTheStoreTheServerAssignsAndOpensTheHome() {
        // The seed is changed before the launcher starts, so the app loads a multi-store company
        // from the start.
        t.server.seed().getAsJsonObject("company").addProperty("company_type", "MULTI_STORE")
        freshPermissionAsks()
        val splash = t.launcher()
        refuseLocation()
        // With the location refused, the launcher shows the area map.
        t.await { t.shown(splash) is MapSelectDeliveryAreaFragment }
        click(splash, R.id.search_view)
        t.await { "Cairo" in shownTexts(splash) }
        // Each name is tapped in turn to go one level deeper in the search.
        for (name in listOf("Cairo", "Heliopolis", "Korba")) click(splash, name)
        // Back on the map, whose camera goes to the chosen region.
        freshPermissionAsks()
        (t.shown(splash) as MapSelectDeliveryAreaFragment).onMapReady(movableMap(LatLng(30.0561, 31.3301)))
        refuseLocation()
        click(splash, R.id.confirm_btn)

        // Past the system's permission screens that Dexter's asks opened.
        val home = t.launch(generateSequence { t.nextStarted() }.first { it.component != null })
        t.await { t.shown(home) is MainFragment }
        val saved = addresses().single()
        // The saved latitude 30.0887 is not the map's starting 30.0561, so the saved point is
        // where the camera moved after the region was chosen.
        assertEquals(listOf(121, 2, 30.0887), listOf(saved["region_id"].asInt, saved["store_id"].asInt, saved["latitude"].asDouble))
        // The store selects the new address by its server id and the branch the server assigned.
        assertEquals(listOf(saved["id"].asInt, 2), listOf(t.store.selectedAddressId, t.store.selectedBrunch))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aPinOutsideEveryServedAreaIsRefusedWithTheServersMessageAndOneInsideSavesThatAreasStore() {
        val main = t.start<MainActivity>()
        t.await { t.shown(main) != null }
        click(main, R.id.deliver_to)
        // The change button is clicked only once the deliver-to dialog shows it.
        t.await { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.change_btn)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.change_btn).performClick()
        val area = t.launch(t.nextStarted())
        t.await { t.shown(area) is MapSelectDeliveryAreaFragment }
        val map = t.shown(area) as MapSelectDeliveryAreaFragment

        // District 7 has no store that delivers to it.
        freshPermissionAsks()
        map.onMapReady(mapAt(LatLng(29.972, 30.942)))
        refuseLocation()
        click(area, R.id.confirm_btn)
        // The refusal is the server's text, shown in a toast.
        t.await { ShadowToast.getTextOfLatestToast() == "Sorry, we do not deliver to this location yet." }
        assertTrue(addresses().isEmpty())
        // Nothing is saved and the screen stays open, so a second pin can be tried on the same
        // map.
        assertFalse(area.isFinishing)

        freshPermissionAsks()
        map.onMapReady(mapAt(LatLng(30.0385, 31.2123)))
        refuseLocation()
        click(area, R.id.confirm_btn)
        // Finishing the area screen is what marks the save as done.
        t.await { area.isFinishing }
        // Region 211 and store 3 come from the server's areas for this second point.
        assertEquals(listOf(211, 3), addresses().single().let { listOf(it["region_id"].asInt, it["store_id"].asInt) })
        assertEquals(3, t.store.selectedBrunch)
    }
}
