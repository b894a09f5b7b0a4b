/*
 * Binds three ExtraAdapter rows by hand and toggles them by clicking. It checks the total of the
 * selected extras' prices and the ids left selected.
 */
package com.galtevik.pharmacy.presenter.product

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.domain.model.Extra
import com.galtevik.pharmacy.presenter.product.product_with_options.list.ExtraAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtraAdapterTest {

    @Test
    fun tappedExtrasMakeTheExtrasTotalAndASecondTapTakesOneOut() {
        val adapter = ExtraAdapter("EGP")
        adapter.updateData(listOf(Extra(1, "wrap", 10f), Extra(2, "sample", 5f), Extra(3, "bag", null)))
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val rows = (0..2).map { i -> adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) } }

        // Selecting all three gives 10 + 5 = 15; the bag has no price and adds nothing.
        rows.forEach { it.itemView.performClick() }
        assertEquals(15f, adapter.getTotalExtra())
        rows[0].itemView.performClick()
        assertEquals(5f, adapter.getTotalExtra())
        // Unselecting the wrap leaves 5, with ids 2 and 3 still selected, in that order.
        assertEquals(listOf(2, 3), adapter.getSelectedExtra())
    }
}
