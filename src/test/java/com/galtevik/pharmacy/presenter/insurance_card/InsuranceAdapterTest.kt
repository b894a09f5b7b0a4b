package com.galtevik.pharmacy.presenter.insurance_card

import com.galtevik.pharmacy.domain.model.InsuranceCard
import com.galtevik.pharmacy.domain.model.InsuranceFileType
import com.galtevik.pharmacy.presenter.insurance_card.list.InsuranceAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsuranceAdapterTest {

    @Test
    fun aSectionStopsOfferingToAddAtTheCompanyMaximum() {
        val adapter = InsuranceAdapter(InsuranceFileType.NATIONAL_ID, 2)
        adapter.updateDataList(listOf(InsuranceCard(1)))
        assertEquals(listOf(1, 0), (0 until adapter.itemCount).map(adapter::getItemViewType))

        adapter.addNewItem(InsuranceCard(2))
        assertEquals(listOf(1, 1), (0 until adapter.itemCount).map(adapter::getItemViewType))
    }
}
