package com.galtevik.pharmacy.presenter.market_place

import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.data.remote.calls.CompanyApi
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.domain.model.StoreGroup
import com.galtevik.pharmacy.presenter.address.AreaBackend
import com.galtevik.pharmacy.presenter.market_place.list.StoreCategoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketPlaceViewModelTest {

    @Test
    fun firstGroupIsShownAndTheChosenStoreBecomesTheSelectedOne() {
        val store = AreaBackend.guestStore()
        val vm = MarketPlaceViewModel(CompanyRepoImpl(AreaBackend.api(CompanyApi::class.java, store), store))
        vm.getMarketPlaceStores()
        val groups = vm.storeCategoryLiveData.value!!.fetchData()!!.data!!

        val shown = ArrayList<Any?>()
        val adapter = StoreCategoryAdapter()
        adapter.setListener(object : OnItemClicked {
            override fun <T> onClick(item: T) { shown.add(item) }
        })
        adapter.updateData(groups)
        assertEquals(listOf<StoreGroup>(groups[0]), shown)
        assertEquals(groups[0].stores, adapter.getSelectedStores())

        val chosen = adapter.getSelectedStores()!!.last()
        vm.setSelectedStore(chosen)
        assertEquals(chosen.id, store.selectedBrunch)
    }
}
