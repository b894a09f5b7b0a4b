/*
 * Drives the address book in AddressActivity from an empty list through adding an address with the
 * city and location pickers, then viewing, editing and deleting it. After each save it reads the
 * addresses the server holds through t.get and checks the fields sent. Each step is therefore
 * checked both on screen and on the server.
 */
package com.galtevik.pharmacy.presenter.address

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.freshPermissionAsks
import com.galtevik.pharmacy.mapAt
import com.galtevik.pharmacy.shownTexts
import com.galtevik.pharmacy.type
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The address book from the more tab's entry (AddressActivity) with the real DI, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    /**
     * Closed after each test by stop.
     */
    private val t = AppTestServer()

    @After fun stop() = t.close()

    /**
     * The user's addresses as the server now holds them, read again on each call.
     */
    private fun addresses() = t.get("users/addresses")["data"].asJsonArray.map { it.asJsonObject }

    @Test
    fun anAddressIsAddedThroughThePickersThenEditedAndDeleted() {
        t.signIn()
        val a = t.launch(AddressActivity::class.java)
        // An empty book shows its not-found group first.
        t.await { a.findViewById<View>(R.id.address_not_found_group).isShown }
        click(a, R.id.add_address_btn)
        for ((id, text) in listOf(R.id.address_name to "Home", R.id.phone to "1012345678", R.id.street to "Makram",
                R.id.building to "4", R.id.floor to "2", R.id.apartment to "8")) type(a, id, text)
        click(a, R.id.city_selection_btn)
        t.await { "Cairo" in shownTexts(a) }
        // Picks governorate, area and region in turn, each choice bringing up the next list; the
        // saved region_id 111 below comes from this chain.
        for (name in listOf("Cairo", "Nasr City", "First District")) click(a, name)
        click(a, R.id.select_location_btn)
        freshPermissionAsks()
        (t.shown(a) as MapViewFragment).onMapReady(mapAt(LatLng(30.0561, 31.3301)))
        // The map asks for the location in Dexter's screen; the user refuses and places the pin by hand.
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The permission screen started by the map gets both location permissions refused.
        t.launch(t.nextStarted()).onRequestPermissionsResult(42, location, IntArray(2) { PackageManager.PERMISSION_DENIED })
        // The pin stays where the map was placed, so latitude 30.0561 is what the server stores.
        click(a, R.id.save_location_btn)
        click(a, R.id.create_btn)

        t.await { t.shown(a) is AddressListFragment && "Home" in shownTexts(a) }
        val saved = addresses().single()
        // One address, with region 111, the map's latitude and the typed street.
        assertEquals(listOf(111, 30.0561, "Makram"), listOf(saved["region_id"].asInt, saved["latitude"].asDouble, saved["street_name"].asString))

        click(a, "Home")
        assertTrue(shownTexts(a).containsAll(listOf("Cairo", "Nasr City", "First District", "Makram")))
        click(a, R.id.edit_btn)
        type(a, R.id.address_name, "Work")
        click(a, R.id.create_btn)
        // Saving the edit keeps a single address, now renamed, and returns to its view.
        t.await { addresses().single()["name"].asString == "Work" && t.shown(a) is ViewAddressFragment }
        // The phone the edit form was filled with goes back unchanged.
        assertEquals("1012345678", addresses().single()["phone"].asString)

        click(a, R.id.delete_btn)
        // The confirm dialog's delete button is found by its label in the dialog's window.
        click(ShadowDialog.getLatestDialog().window!!.decorView, a.getString(R.string.delete))
        t.await { addresses().isEmpty() && t.shown(a) is AddressListFragment }
    }
}
