/*
 * Walks the category tab: main categories, then a category's sub-categories, then a sub-category's
 * products, with a recreate in between. Names are read from the recycler rows and compared with
 * the server seed, filtered by parent or category id, so the expectations follow whatever the seed
 * holds.
 */
package com.galtevik.pharmacy.jobs

import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.click
import com.galtevik.pharmacy.presenter.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoriesJobTest {
    private val app = AppTestServer()

    @After
    fun close() = app.close()

    /** The English names of the server's seed entries under key whose field holds value. */
    private fun seed(key: String, field: String, value: Int) = app.server.seed()[key].asJsonArray.map { it.asJsonObject }
        .filter { it[field].asInt == value }.map { it["name"].asJsonObject["en"].asString }

    @Test
    fun theTabListsMainCategoriesThenSubCategoriesThenTheChosenOnesProducts() {
        app.launcher()
        // The main screen is built from the intent the app started after launcher(), not from a
        // bare intent.
        val screen = Robolectric.buildActivity(MainActivity::class.java, app.nextStarted()).setup()
        // A var because recreate yields a new activity; the nav and count lambdas read main on
        // each call, so they follow the new screen.
        var main = screen.get()
        click(main, R.id.category_dest)
        val nav = { main.findNavController(R.id.fragment_host) }
        // -1 when the list or its adapter is missing, so a check for > 0 stays false until the
        // list exists.
        val count = { id: Int -> main.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: -1 }
        app.await { nav().currentDestination?.id == R.id.category_dest && count(R.id.main_category_rec) > 0 }
        // Main categories are the seed entries with parent_id 0.
        assertEquals(seed("categories", "parent_id", 0), app.names(main.findViewById(R.id.main_category_rec), R.id.tv_title))

        click(main, "Medicines")
        app.await { nav().currentDestination?.id == R.id.subCategoryFragment && count(R.id.sub_category_rec) > 0 }
        // The sub-category list opens with an "All" entry for the chosen category, then the seed
        // children of parent 1.
        assertEquals(listOf("All Medicines") + seed("categories", "parent_id", 1),
            app.names(main.findViewById(R.id.sub_category_rec), R.id.tv_title))
        // A rotation keeps the screen's view model; the new screen still shows the sub-categories.
        main = screen.recreate().get()
        app.await { count(R.id.sub_category_rec) > 0 }

        click(main, "Pain relief")
        app.await { nav().currentDestination?.id == R.id.categoryProductFragment && count(R.id.product_rec) > 0 }
        // Category 11 is taken as the id of Pain relief.
        assertEquals(seed("products", "category_id", 11), // Paracetamol, Ibuprofen
            app.names(main.findViewById(R.id.product_rec), R.id.product_name))
    }
}
