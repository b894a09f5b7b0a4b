package com.galtevik.pharmacy.presenter.address

import android.view.View
import androidx.fragment.app.Fragment
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The address book from the more tab's entry (AddressActivity) with the real DI, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    @get:Rule val t = AppTestServer()

    private fun addresses() = t.call("GET", "users/addresses")["data"].asJsonArray.map { it.asJsonObject }

    private fun screen(a: AddressActivity): Fragment =
        a.supportFragmentManager.findFragmentById(R.id.address_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun anAddressIsAddedThroughThePickersThenEditedAndDeleted() {
        t.signUp()
        val a = t.launch(AddressActivity::class.java)
        t.await { a.findViewById<View>(R.id.address_not_found_group).isShown }
        a.findViewById<View>(R.id.add_address_btn).performClick(); t.idle()
        for ((id, text) in listOf(R.id.address_name to "Home", R.id.phone to "1012345678", R.id.street to "Makram",
                R.id.building to "4", R.id.floor to "2", R.id.apartment to "8")) t.type(a, id, text)
        a.findViewById<View>(R.id.city_selection_btn).performClick()
        t.await { "Cairo" in t.texts(a) }
        for (name in listOf("Cairo", "Nasr City", "First District")) t.click(a, name)
        a.findViewById<View>(R.id.select_location_btn).performClick(); t.idle()
        (screen(a) as MapViewFragment).onMapReady(t.map(LatLng(30.0561, 31.3301)))
        a.findViewById<View>(R.id.save_location_btn).performClick(); t.idle()
        a.findViewById<View>(R.id.create_btn).performClick()

        t.await { screen(a) is AddressListFragment && "Home" in t.texts(a) }
        val saved = addresses().single()
        assertEquals(listOf(111, 30.0561, "Makram"), listOf(saved["region_id"].asInt, saved["latitude"].asDouble, saved["street_name"].asString))

        t.click(a, "Home")
        assertTrue(t.texts(a).containsAll(listOf("Cairo", "Nasr City", "First District", "Makram")))
        a.findViewById<View>(R.id.edit_btn).performClick(); t.idle()
        t.type(a, R.id.address_name, "Work")
        a.findViewById<View>(R.id.create_btn).performClick()
        t.await { addresses().single()["name"].asString == "Work" }

        t.await { screen(a) is ViewAddressFragment }
        a.findViewById<View>(R.id.delete_btn).performClick(); t.idle()
        t.click(ShadowDialog.getLatestDialog().window!!.decorView, a.getString(R.string.delete))
        t.await { addresses().isEmpty() && screen(a) is AddressListFragment }
    }
}
