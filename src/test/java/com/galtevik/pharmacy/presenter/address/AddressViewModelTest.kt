package com.galtevik.pharmacy.presenter.address

import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.CompanyApi
import com.galtevik.pharmacy.data.remote.calls.UserApi
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.network.CommonStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressViewModelTest {
    private lateinit var store: LocalStore
    private lateinit var userRepo: UserRepoImpl
    private lateinit var vm: AddressViewModel

    @Before
    fun setUp() {
        store = AreaBackend.guestStore()
        userRepo = UserRepoImpl(AreaBackend.api(UserApi::class.java, store), store)
        vm = AddressViewModel(userRepo, CompanyRepoImpl(AreaBackend.api(CompanyApi::class.java, store), store))
    }

    /** Picks governorate 1 > area 11 > region 111 the way the region picker does. */
    private fun pickRegion() {
        vm.getRegions()
        vm.governorate = vm.regionsObserver.value!!.fetchData()!!.data!!.first { it.id == 1 }
        vm.area = vm.governorate!!.areas!!.first { it.id == 11 }
        vm.region = vm.area!!.regions!!.first { it.id == 111 }
    }

    private fun save(id: Int? = null, name: String): Address {
        if (id == null) vm.addNewAddress(name, "EG,+20,1012345678", building = "4", floor = "2", apartment = "8", street = "Makram")
        else vm.editAddress(id, name, "EG,+20,1012345678", building = "4", floor = "2", apartment = "8", street = "Makram")
        val state = vm.userAddressObserver.value!!
        assertEquals(CommonStatus.SUCCESS, state.whichState())
        return state.fetchData()!!.data!!
    }

    @Test
    fun editingTheSelectedAddressRenamesTheStoredSelection() {
        pickRegion()
        val added = save(name = "Home")
        assertEquals(111, added.regionId)
        userRepo.updateSelectedAddress(added)
        assertEquals(added.id, vm.getCurrentSelectedAddressId())

        save(added.id, "Work")
        assertEquals("Work", store.selectedAddressName)
        assertEquals(added.storeId, store.selectedBrunch)
    }

    @Test
    fun removedAddressLeavesTheList() {
        pickRegion()
        val kept = save(name = "Home")
        vm.removeAddress(save(name = "Work").id!!)
        vm.getUserAddress()
        assertEquals(listOf(kept.id), vm.userAddressesObserver.value!!.fetchData()!!.data!!.map { it.id })
    }

    @Test
    fun prefilledAddressGetsItsAreasAndRegionsFromTheRegionList() {
        vm.updateMapAddress(Address(id = 9, name = "Old", cityId = 1, cityName = "Cairo", areaId = 12, areaName = "Heliopolis", regionId = 121))
        assertTrue(vm.governorate!!.areas.isNullOrEmpty())
        vm.getRegions()
        assertEquals(listOf(11, 12), vm.governorate!!.areas!!.map { it.id })
        assertEquals(listOf(121), vm.area!!.regions!!.map { it.id })
    }

    @Test
    fun pinnedLocationBecomesTheSelectedAddressAndStore() {
        vm.addAddress(30.0385, 31.2123, "Near the bridge")
        val saved = vm.addressObserver.value!!.fetchData()!!
        assertEquals(saved.address!!.id, store.selectedAddressId)
        assertEquals("Near the bridge", store.selectedAddressName)
        assertEquals(3, store.selectedBrunch)
    }
}
