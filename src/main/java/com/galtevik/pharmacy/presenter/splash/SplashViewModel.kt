/*
 * Loads the company details for the splash screen and exposes the user's login, stored user and
 * address state from the injected repositories. getCompanyDetails picks one of two request chains
 * depending on whether an access token exists, and both post into the same company event. Address
 * creation posts into a separate event that is created only on first use. Each request chain is
 * handed to the base execute helper along with its target event, and observers read results
 * through the two observer getters.
 */
package com.galtevik.pharmacy.presenter.splash

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.AddressMapResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.domain.repo.AuthRepo
import com.galtevik.pharmacy.domain.repo.UserRepo
import com.galtevik.pharmacy.network.IViewState

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class SplashViewModel @Inject constructor(
    private val companyRepoImpl: CompanyRepoImpl,
    private val userRepoImpl: UserRepo,
    private val authRepo: AuthRepo,
) : BaseViewModel() {


    /**
     * The single event stream for company results; both branches of getCompanyDetails post into
     * it, so observers see one result per call whichever path ran.
     */
    private val companyLiveData by lazy {
        SingleLiveEvent<IViewState<ResponseWrapper<Company>>>()
    }

    val companyObserver: SingleLiveEvent<IViewState<ResponseWrapper<Company>>> get() = companyLiveData

    // Kept as a separate Lazy so its initialization state can be queried
    private val addAddressLiveEventDelegation = lazy {
        SingleLiveEvent<IViewState<AddressMapResponse>>()
    }

    private val addAddressLiveEvent by addAddressLiveEventDelegation

    val addressObserver: SingleLiveEvent<IViewState<AddressMapResponse>> get() = addAddressLiveEvent
    /**
     * Reading addressObserver or calling addAddress forces the event into existence, so this lets
     * callers learn whether an address request was ever wired up without creating the event
     * themselves.
     */
    val isAddressInit get() = addAddressLiveEventDelegation.isInitialized()


    fun getCompanyDetails(deviceId: String) {

        // The token check runs twice, once here for the log and once for the branch below.
        Timber.v("user has access token %s", authRepo.checkIfUserHasAccessToken())

        if (!authRepo.checkIfUserHasAccessToken()) {

            // With no token, guest(deviceId) runs first, and each value it emits is held 1100 ms
            // and then switched to a company details request, so the company call only starts
            // after the guest call has produced a result.
            val guestObservable =
                authRepo.guest(deviceId).delay(1100, TimeUnit.MILLISECONDS).flatMap {
                    companyRepoImpl.getCompanyDetails()
                }

            execute(guestObservable, companyLiveData)

        } else {

            // With a token, the company request goes out at once and only its result is held back
            // 1100 ms.
            val getCompanyObservable =
                companyRepoImpl.getCompanyDetails().delay(1100, TimeUnit.MILLISECONDS)

            execute(getCompanyObservable, companyLiveData)
        }

    }

    fun isUserLogin(): Boolean {
        return authRepo.isUserLogin()
    }

    fun getUser(): User? {
        return userRepoImpl.getUserStoredData()
    }

    /**
     * landmark may be null and is passed through to the repository unchanged.
     */
    fun addAddress(latitude: Double, longitude: Double, landmark: String?) {
        execute(
            userRepoImpl.addAddressForCurrentLocation(latitude, longitude, landmark),
            addAddressLiveEvent
        )
    }

    fun checkIfUserHasAddress(): Boolean {
        return userRepoImpl.hasAddressSelected()
    }
}
