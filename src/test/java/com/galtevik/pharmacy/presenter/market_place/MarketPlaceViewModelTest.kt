/*
 * Tests MarketPlaceViewModel and StoreCategoryAdapter on a guest session: the view model loads
 * store groups from the server, and the adapter is fed those groups directly. The adapter reports
 * the group it shows first through its click listener and exposes that group's stores. Choosing
 * one of those stores must write its id to the shared store as the selected branch.
 */
package com.galtevik.pharmacy.presenter.market_place

import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.domain.model.StoreGroup
import com.galtevik.pharmacy.presenter.more.ServerStack
import com.galtevik.pharmacy.presenter.market_place.list.StoreCategoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketPlaceViewModelTest {

    @Test
    fun firstGroupIsShownAndTheChosenStoreBecomesTheSelectedOne() {
        // A guest session is enough to list the stores.
        val stack = ServerStack().apply { guest() }
        val store = stack.store
        val vm = MarketPlaceViewModel(CompanyRepoImpl(stack.api(), store))
        vm.getMarketPlaceStores()
        val groups = vm.storeCategoryLiveData.value!!.fetchData()!!.data!!

        val shown = ArrayList<Any?>()
        val adapter = StoreCategoryAdapter()
        // The listener records every item the adapter reports.
        adapter.setListener(object : OnItemClicked {
            override fun <T> onClick(item: T) { shown.add(item) }
        })
        adapter.updateData(groups)
        // Feeding the data reports exactly one item, the first group.
        assertEquals(listOf<StoreGroup>(groups[0]), shown)
        assertEquals(groups[0].stores, adapter.getSelectedStores())

        val chosen = adapter.getSelectedStores()!!.last()
        // The last store of the shown group is chosen, and its id becomes the store's selected
        // branch.
        vm.setSelectedStore(chosen)
        assertEquals(chosen.id, store.selectedBrunch)
    }
}
