/*
 * Keeps the state of an address form (typed inputs, the chosen governorate, area and region, and a
 * map point) and sends address requests to the user and company repositories. Each request goes to
 * the base class's execute together with one of several lazily created single-shot live events,
 * and screens read the results through the observer properties. updateMapAddress can fill the form
 * from an existing address. addNewAddress and editAddress read the selections and map point when
 * they are called, so those must be set first. getRegions fills in missing areas and regions for
 * the current selections from the fetched list.
 */
package com.galtevik.pharmacy.presenter.address

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.AddressMapResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Area
import com.galtevik.pharmacy.domain.model.Governorate
import com.galtevik.pharmacy.domain.model.Region
import com.galtevik.pharmacy.network.IViewState
import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

class AddressViewModel @Inject constructor(
    private val userRepoImpl: UserRepoImpl,
    private val companyRepoImpl: CompanyRepoImpl,
) : BaseViewModel() {

    /**
     * Keys are field names such as "name", "phone" and "additional_phone".
     */
    val inputsMap: HashMap<String, String> by lazy { HashMap() }
    var mapSelectedLocation: LatLng? = null
    var governorate: Governorate? = null
    var area: Area? = null
    var region: Region? = null

    private val userAddressesLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Address>>>>() }
    // Kept as a separate Lazy so its initialization state can be queried
    private val userAddressLiveDataDelegation = lazy { SingleLiveEvent<IViewState<ResponseWrapper<Address>>>() }
    /**
     * Results of add, edit and remove all arrive on this one event.
     */
    private val userAddressLiveData by userAddressLiveDataDelegation
    private val regionsLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Governorate>>>>() }
    private val addAddressLiveEventDelegation = lazy { SingleLiveEvent<IViewState<AddressMapResponse>>() }
    private val addAddressLiveEvent by addAddressLiveEventDelegation

    val userAddressesObserver
        get() = userAddressesLiveData
    val userAddressObserver
        get() = userAddressLiveData
    val regionsObserver
        get() = regionsLiveData

    /**
     * Reading userAddressObserver would create the event, so this asks the Lazy instead.
     */
    fun isUserAddressObserverInit() = userAddressLiveDataDelegation.isInitialized()

    /**
     * Despite the singular name, the result is a list of addresses on userAddressesLiveData.
     */
    fun getUserAddress() {
        execute(userRepoImpl.getUserAddress(), userAddressesLiveData)
    }

    fun getRegions() {
        execute(companyRepoImpl.getRegions().doOnSuccess { wrapper ->
            if (governorate?.areas.isNullOrEmpty()) {
                wrapper.data.find { it.id == governorate?.id }
                    ?.let {
                        governorate?.areas = it.areas
                        // Area regions are filled only inside a governorate match, from the area
                        // with the same id.
                        if (area?.regions.isNullOrEmpty()) {
                            it.areas?.find { item -> item.id == area?.id }
                                ?.let { found -> area?.regions = found.regions }
                        }
                    }
            }
        }, regionsLiveData)
    }

    fun addNewAddress(
        name: String,
        phone: String,
        extraPhone: String = "",
        building: String,
        floor: String,
        apartment: String,
        street: String,
        landmark: String = ""
    ) {
        // A level that is not selected is sent as id 0, and latitude and longitude are null when
        // no map point is set.
        execute(
            userRepoImpl.addAddress(
                name,
                phone,
                extraPhone,
                governorate?.id ?: 0,
                area?.id ?: 0,
                region?.id ?: 0,
                building,
                floor,
                apartment,
                street,
                landmark,
                getAddress(),
                mapSelectedLocation?.latitude,
                mapSelectedLocation?.longitude
            ), userAddressLiveData
        )
    }

    fun editAddress(
        id: Int,
        name: String,
        phone: String,
        extraPhone: String = "",
        building: String,
        floor: String,
        apartment: String,
        street: String,
        landmark: String = ""
    ) {
        execute(
            userRepoImpl.editAddress(
                id,
                name,
                phone,
                extraPhone,
                governorate?.id ?: 0,
                area?.id ?: 0,
                region?.id ?: 0,
                building,
                floor,
                apartment,
                street,
                landmark,
                getAddress(),
                mapSelectedLocation?.latitude,
                mapSelectedLocation?.longitude
            ), userAddressLiveData
        )
    }

    /**
     * Shares userAddressLiveData with add and edit, so observers cannot tell which call produced a
     * result.
     */
    fun removeAddress(id: Int) {
        execute(userRepoImpl.removeAddress(id), userAddressLiveData)
    }

    fun getAddress(): String {
        // A null level prints as "null": with only governorate "Cairo" selected, the result is
        // "Cairo-null-null".
        return "${governorate?.name}-${area?.name}-${region?.name}"
    }

    fun updateMapAddress(item: Address?) {
        // Fills the form only while "name" is blank, so values the user typed are not overwritten
        // by a later call.
        if (inputsMap["name"].isNullOrBlank() && item != null) {
            inputsMap["name"] = item.name ?: ""
            inputsMap["phone"] = item.phone ?: ""
            inputsMap["additional_phone"] = item.extraPhone ?: ""
            inputsMap["building"] = item.buildingNumber ?: ""
            inputsMap["floor"] = item.floor ?: ""
            inputsMap["apartment"] = item.apartmentNumber ?: ""
            inputsMap["landmark"] = item.landmark ?: ""
            inputsMap["street"] = item.streetName ?: ""
            // Rebuilds the selections from the address's own ids and names.
            governorate = Governorate(id = item.cityId, name = item.cityName)
            area = Area(item.areaId, item.areaName)
            region = Region(item.regionId, item.regionName)
            // Both coordinates must be present; otherwise the previous mapSelectedLocation stays.
            if (item.latitude != null && item.longitude != null) {
                mapSelectedLocation = LatLng(item.latitude!!, item.longitude!!)
            }
        }
    }

    val addressObserver
        get() = addAddressLiveEvent

    /**
     * Result goes to addressObserver, which is separate from userAddressObserver.
     */
    fun addAddress(latitude: Double, longitude: Double, landmark : String?) {
        execute(
            userRepoImpl.addAddressForCurrentLocation(latitude, longitude, landmark),
            addAddressLiveEvent
        )
    }


    /**
     * Reads the selected id straight from the repository, with no live event involved.
     */
    fun getCurrentSelectedAddressId() = userRepoImpl.getSelectedAddressId()

}
