/*
 * Round-trips LocalStoreImpl through the app's SharedPreferences file: values set on one store are
 * read back by fresh stores over the same file, and null clears turn into defaults.
 */
package com.galtevik.pharmacy.data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.domain.model.Company
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalStoreImplTest {

    /**
     * Each call builds a new store over the same preferences file, so a read proves the value was
     * persisted rather than held in a field.
     */
    private fun store() = LocalStoreImpl(
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("pharmacy_shared_data", Context.MODE_PRIVATE), Gson()
    )

    @Test
    fun valuesSurviveANewStoreAndTheBranchFallsBackToTheMainStore() {
        store().apply {
            company = Company(mainStore = 4)
            accessToken = "a1"
            refreshToken = "r1"
            setCartCount(3f)
            selectedAddressId = 9
        }
        store().apply {
            assertEquals("a1", accessToken)
            assertEquals("r1", refreshToken)
            assertEquals(3f, cartCount)
            assertEquals(9, selectedAddressId)
            // No branch was chosen yet, so selectedBrunch falls back to the company's mainStore,
            // 4.
            assertEquals(4, selectedBrunch)
            selectedBrunch = 6
            setCartCount(null)
            setUser(null)
        }
        assertEquals(6, store().selectedBrunch)
        // setCartCount(null) reads back as 0f.
        assertEquals(0f, store().cartCount)
        assertNull(store().getUser())
    }
}
