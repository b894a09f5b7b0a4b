/*
 * Walks the search screen in one test against AppTestServer. It covers popular searches, the
 * autocomplete after its pause, a submitted query grouped into sections, and opening a product and
 * a section's full list. It then checks that the server records the query as popular, shows the
 * last-search list after clearing, and handles a submit made inside the pause. Navigation checks
 * use SearchActivity's own nav host.
 */
package com.galtevik.pharmacy.jobs

import com.galtevik.pharmacy.AppTestServer
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.search.SearchActivity
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    private val app = AppTestServer()

    @After
    fun close() = app.close()

    @Test
    fun aQueryAutocompletesGroupsItsResultsOpensThemAndIsRemembered() {
        app.start<MainActivity>().findViewById<View>(R.id.search_view).performClick()
        val search = (app.launch(app.nextStarted()) as SearchActivity)
        // Item count of a list on screen, or -1 while the list or its adapter is missing, so an
        // absent list is told apart from an empty one.
        val count = { id: Int -> search.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: -1 }
        // Four popular searches load first.
        app.await { count(R.id.rec_popular) == 4 }
        val box = search.findViewById<EditText>(R.id.et_search)
        box.setText("vi")
        val quiet = System.currentTimeMillis() + 1000
        app.await { System.currentTimeMillis() > quiet } // past the 500 ms pause and a round trip
        // 0 rather than -1: the result list exists but "vi" brings nothing, while "vit" below
        // brings three.
        assertEquals(0, count(R.id.rec_result))
        box.setText("vit")
        app.await { count(R.id.rec_result) == 3 } // Vitamin C, Multivitamin and a VitaPlus product
        assertTrue(app.row(search.findViewById(R.id.rec_result), 0).findViewById<TextView>(R.id.tv_name).text.contains("Vit"))

        // The keyboard's search action submits the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val nav = search.findNavController(R.id.fragment_host)
        app.await { nav.currentDestination?.id == R.id.searchFragment && count(R.id.section_rec) == 2 }
        assertEquals(2, search.findViewById<ChipGroup>(R.id.chip_group).childCount) // all results, Vitamins
        // The first section holds all results; its first product opens the product screen with a
        // positive product_id.
        val all = app.row(search.findViewById(R.id.section_rec), 0)
        app.row(all.findViewById(R.id.section_product_rec), 0).performClick()
        assertTrue(app.nextStarted().getIntExtra("product_id", -1) > 0)
        // The section's more button opens the full list of the three matches.
        all.findViewById<View>(R.id.more_btn).performClick()
        app.await { nav.currentDestination?.id == R.id.categoryProductFragment && count(R.id.product_rec) == 3 }
        // The submitted query now heads the server's popular searches.
        assertEquals("vit", app.get("product/popularSearch").asJsonObject["data"].asJsonArray[0].asString)

        // Returns to the autocomplete, keeping it on the stack.
        nav.popBackStack(R.id.autoCompleteSearchFragment, false)
        app.await { search.findViewById<View>(R.id.btn_clear) != null }
        search.findViewById<View>(R.id.btn_clear).performClick()
        // Clearing the box shows the last searches, now only "vit".
        app.await { count(R.id.rec_last) == 1 }
        assertEquals("vit", app.row(search.findViewById(R.id.rec_last), 0).findViewById<TextView>(R.id.tv_name).text)

        // a word submitted at once, inside the autocomplete's 500 ms pause
        search.findViewById<EditText>(R.id.et_search).apply { setText("vitamin"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // After a second of uptime the screen must still be on searchFragment, so the autocomplete
        // pending from the typed word does not take it back.
        val past = SystemClock.uptimeMillis() + 1000
        app.await { nav.currentDestination?.id == R.id.searchFragment && SystemClock.uptimeMillis() > past }
    }
}
