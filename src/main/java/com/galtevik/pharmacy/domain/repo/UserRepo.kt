/*
 * Declares user-profile operations: profile image upload, address create, edit, remove and
 * selection, loyalty points, and insurance documents. Remote calls return RxJava Single or
 * Completable. getSelectedAddressId, updateSelectedAddress, getUserStoredData, the two local
 * points getters and hasAddressSelected are plain calls with no subscription.
 */
package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.response_models.AddressMapResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.InsuranceFileType
import com.galtevik.pharmacy.domain.model.InsuranceList
import com.galtevik.pharmacy.domain.model.Loyalty
import com.galtevik.pharmacy.domain.model.User
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

interface UserRepo {

    fun updateProfileImage(image: File): Completable

    fun getUserAddress(): Single<ResponseWrapper<List<Address>>>

    /**
     * Needs only coordinates and an optional landmark. It returns AddressMapResponse, not the
     * ResponseWrapper<Address> that addAddress returns.
     */
    fun addAddressForCurrentLocation(latitude: Double, longitude: Double, landmark: String?): Single<AddressMapResponse>

    fun getSelectedAddressId(): Int

    fun updateSelectedAddress(address: Address)

    /**
     * The return type is nullable, so callers must handle the case where no user is stored.
     */
    fun getUserStoredData(): User?

    fun getUserPointsFromLocal(): Int
    /**
     * Points come back as an Int count, and their cash value as a Float.
     */
    fun getUserPointsCashFromLocal(): Float

    /**
     * extraPhone, landmark and address default to empty strings, and latitude and longitude to
     * null. An address can therefore be added with no map position.
     */
    fun addAddress(
        name: String,
        phone: String,
        extraPhone: String = "",
        cityId: Int,
        areaId: Int,
        regionId: Int,
        building: String,
        floor: String,
        apartment: String,
        street: String,
        landmark: String = "",
        address: String = "",
        latitude: Double? = null,
        longitude: Double? = null
    ): Single<ResponseWrapper<Address>>

    /**
     * Takes the same fields and defaults as addAddress, plus the id of the address being edited.
     */
    fun editAddress(
        id: Int,
        name: String,
        phone: String,
        extraPhone: String = "",
        cityId: Int,
        areaId: Int,
        regionId: Int,
        building: String,
        floor: String,
        apartment: String,
        street: String,
        landmark: String = "",
        address: String = "",
        latitude: Double? = null,
        longitude: Double? = null
    ): Single<ResponseWrapper<Address>>

    fun removeAddress(id: Int): Single<ResponseWrapper<Address>>

    fun getPointsHistory(): Single<ResponseWrapper<List<Loyalty>>>

    /**
     * One InsuranceFileType covers the whole file list. Like getUserInsuranceDoc and deleteDoc, it
     * returns an InsuranceList.
     */
    fun uploadInsuranceDoc(type: InsuranceFileType, files: List<File>): Single<ResponseWrapper<InsuranceList>>

    fun getUserInsuranceDoc(): Single<ResponseWrapper<InsuranceList>>

    fun deleteDoc(id: Int): Single<ResponseWrapper<InsuranceList>>

    fun hasAddressSelected(): Boolean
}
