/*
 * Binds one OrderAdapter row by hand. It checks that an order's status group picks its status name
 * from the list given to setOrderStatus, and that the first step's indicators use the active dot
 * drawable.
 */
package com.galtevik.pharmacy.presenter.orders

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.databinding.ItemLayoutOrderBinding
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.OrderStatus
import com.galtevik.pharmacy.presenter.orders.list.OrderAdapter
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OrderAdapterTest {

    @Test
    fun aRowNamesItsStatusAndLightsTheStepsUpToIt() {
        // Sets the language to English before any view is bound, as the app's start does.
        Lingver.init(ApplicationProvider.getApplicationContext(), Locale.ENGLISH)
        val adapter = OrderAdapter()
        adapter.setOrderStatus((1..5).map { OrderStatus(it, "Step $it", "") })
        adapter.updateList(listOf(Order(id = 7, orderStatusGroup = 2)))
        // The parent's context carries the app theme so the row layout can be inflated with it.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Pharmacy)), 0)
        adapter.onBindViewHolder(holder, 0)

        val row = ItemLayoutOrderBinding.bind(holder.itemView)
        // Group 2 is expected to show the second status's name and to light step 1 with dot_ac.
        assertEquals("Step 2", row.orderStatus.text.toString())
        assertEquals(R.drawable.dot_ac, shadowOf(row.imageStep1.background).createdFromResId)
        assertEquals(R.drawable.dot_ac, shadowOf(row.stepDot1.drawable).createdFromResId)
    }
}
