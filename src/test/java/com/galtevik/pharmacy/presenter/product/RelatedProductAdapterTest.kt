/*
 * Binds three RelatedProductAdapter rows and taps each add button. Through the OnItemClicked
 * listener, it checks which products the adapter passes on once updateMax has set a limit.
 */
package com.galtevik.pharmacy.presenter.product

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.presenter.product.product_related_offer.list.RelatedProductAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RelatedProductAdapterTest {

    @Test
    fun relatedItemsTogetherStayWithinTheMainQuantity() {
        val added = mutableListOf<Int>()
        val adapter = RelatedProductAdapter("EGP")
        adapter.setListener(object : OnItemClicked {
            // Records the id of each product the adapter passes to the listener.
            override fun <T> onClick(item: T) { if (item is Product) added += item.id }
        })
        adapter.updateDataList((1..3).map { Product(id = it, name = "p$it", price = 10f, stock = 5f, step = 1f) })
        adapter.updateMax(2f)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val rows = (0..2).map { i -> adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) } }

        rows.forEach { it.itemView.findViewById<android.view.View>(R.id.update_cart_btn).performClick() }
        // Each product has a step of 1, and with a limit of 2 only the first two taps are passed
        // on; a third would go past the limit.
        assertEquals(listOf(1, 2), added)
    }
}
