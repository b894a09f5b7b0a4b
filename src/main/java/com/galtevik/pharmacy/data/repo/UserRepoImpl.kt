/*
 * Connects user-profile features to the user API and the local store. Most methods forward to
 * UserApi and return RxJava Single or Completable values, after first building request models or
 * multipart parts. The local store holds the selected address id, its display name and the
 * selected branch id, with -1 meaning nothing is selected. editAddress,
 * addAddressForCurrentLocation and updateSelectedAddress write those fields; the two network
 * methods do so in doOnSuccess, so the store changes only when the returned Single is subscribed
 * and succeeds.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.remote.calls.UserApi
import com.galtevik.pharmacy.data.remote.request_models.AddAddressRequest
import com.galtevik.pharmacy.data.remote.request_models.AddMapAddress
import com.galtevik.pharmacy.data.remote.request_models.EditAddressRequest
import com.galtevik.pharmacy.data.remote.response_models.AddressMapResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.InsuranceFileType
import com.galtevik.pharmacy.domain.model.InsuranceList
import com.galtevik.pharmacy.domain.model.Loyalty
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.domain.repo.UserRepo

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserRepoImpl @Inject constructor(
    private val userApi: UserApi,
    private val localStoreImpl: LocalStore
) : UserRepo {


    /**
     * Reads only the locally cached user, with no network call, and can return null.
     */
    override fun getUserStoredData(): User? {
        return localStoreImpl.getUser()
    }

    override fun getUserAddress(): Single<ResponseWrapper<List<Address>>> {
        return userApi.getUserAddress()
    }

    override fun addAddress(
        name: String,
        phone: String,
        extraPhone: String,
        cityId: Int,
        areaId: Int,
        regionId: Int,
        building: String,
        floor: String,
        apartment: String,
        street: String,
        landmark: String,
        address: String,
        latitude: Double?,
        longitude: Double?,
    ): Single<ResponseWrapper<Address>> {
        // Maps the arguments onto the request's own field names: building goes to buildingNumber,
        // street to streetName, landmark to landMark and extraPhone to additionalPhone.
        // Coordinates may be null.
        val requestModel =
            AddAddressRequest(
                cityId = cityId,
                areaId = areaId,
                regionId = regionId,
                name = name,
                address = address,
                floor = floor,
                apartment = apartment,
                streetName = street,
                buildingNumber = building,
                landMark = landmark,
                phone = phone,
                additionalPhone = extraPhone,
                latitude = latitude,
                longitude = longitude
            )
        // Adding an address leaves the locally selected address unchanged.
        return userApi.addNewAddress(requestModel)
    }

    override fun editAddress(
        id: Int,
        name: String,
        phone: String,
        extraPhone: String,
        cityId: Int,
        areaId: Int,
        regionId: Int,
        building: String,
        floor: String,
        apartment: String,
        street: String,
        landmark: String,
        address: String,
        latitude: Double?,
        longitude: Double?,
    ): Single<ResponseWrapper<Address>> {
        val requestModel =
            EditAddressRequest(
                addressId = id,
                cityId = cityId,
                areaId = areaId,
                regionId = regionId,
                name = name,
                address = address,
                floor = floor,
                apartment = apartment,
                streetName = street,
                buildingNumber = building,
                landMark = landmark,
                phone = phone,
                additionalPhone = extraPhone,
                latitude = latitude,
                longitude = longitude
            )
        return userApi.editNewAddress(requestModel)
            .doOnSuccess { wrapper ->
                val selectedId = getSelectedAddressId()
                // Refreshes the cached selection only when the edited address is the selected one.
                // For example, if selected id is 7, a response with id 7 rewrites the store, while
                // id 9 or a null id leaves it alone.
                if (wrapper.data.id != null && selectedId == wrapper.data.id) {
                    updateSelectedAddress(wrapper.data)
                }
            }
    }

    /**
     * The local selection is not cleared, even when the removed id is the one currently selected.
     */
    override fun removeAddress(id: Int): Single<ResponseWrapper<Address>> {
        return userApi.removeAddress(id)
    }

    override fun updateProfileImage(image: File): Completable {
        // Builds one part under the form field "image" with the file's name and a wildcard image
        // type; the file is read from disk when the request body is written.
        val images = MultipartBody.Part.createFormData(
            "image", image.name,
            image.asRequestBody("image/*".toMediaType())
        )
        return userApi.updateProfileImage(images)
    }

    override fun getUserInsuranceDoc(): Single<ResponseWrapper<InsuranceList>> {
        return userApi.getUserInsuranceFiles()
    }

    override fun uploadInsuranceDoc(
        type: InsuranceFileType,
        files: List<File>
    ): Single<ResponseWrapper<InsuranceList>> {
        val images = files.map {
            MultipartBody.Part.createFormData(
                type.value, it.name,
                it.asRequestBody("image/*".toMediaType())
            )
        }
        return userApi.uploadInsuranceDoc(images)
    }

    override fun deleteDoc(id: Int): Single<ResponseWrapper<InsuranceList>> {
        return userApi.deleteInsuranceDoc(id)
    }

    override fun addAddressForCurrentLocation(
        latitude: Double,
        longitude: Double,
        landmark: String?
    ): Single<AddressMapResponse> {
        // add address
        val request = AddMapAddress(landmark, latitude, longitude)
        // On success the landmark becomes the selected name, or an empty string when it is null.
        // The id and branch are written only when the response carries them, so a response without
        // an address id keeps the old id while the name is already replaced.
        return userApi.addAddressForMultiStore(request).doOnSuccess { wrapper ->
            localStoreImpl.selectedAddressName = landmark ?: ""
            if (wrapper.address?.id != null) {
                localStoreImpl.selectedAddressId = wrapper.address.id
            }
            if (wrapper.region?.storeId != null) {
                localStoreImpl.selectedBrunch = wrapper.region.storeId
            }
        }
    }

    override fun hasAddressSelected(): Boolean {
        // -1 is the marker for no selection; updateSelectedAddress also writes -1 when the address
        // id is null.
        return localStoreImpl.selectedAddressId != -1
    }

    override fun getSelectedAddressId(): Int {
        return localStoreImpl.selectedAddressId
    }

    override fun updateSelectedAddress(address: Address) {
        // Both ids are overwritten, and null values become -1. Selecting an address without an id
        // therefore makes hasAddressSelected return false.
        localStoreImpl.selectedBrunch = address.storeId ?: -1
        localStoreImpl.selectedAddressId = address.id ?: -1
        // The display name falls back in order: a non-blank name, then a non-blank address, then
        // mapAddress, then an empty string. For example, name " ", address "" and mapAddress null
        // give "".
        if (!address.name.isNullOrBlank()) {
            localStoreImpl.selectedAddressName = address.name
        } else {
            localStoreImpl.selectedAddressName =
                if (address.address.isNullOrBlank()) address.mapAddress ?: "" else address.address
        }
    }

    override fun getPointsHistory(): Single<ResponseWrapper<List<Loyalty>>> {
        return userApi.getLoyaltyPoint()
    }

    override fun getUserPointsFromLocal(): Int {
        // Returns the locally stored points; getPointsHistory does not update this value.
        return localStoreImpl.loyaltyPoint
    }

    override fun getUserPointsCashFromLocal(): Float {
        // Returns the locally stored cash value of the points, separate from the points count.
        return localStoreImpl.loyaltyCash
    }

}
