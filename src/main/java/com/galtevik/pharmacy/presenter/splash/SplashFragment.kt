/*
 * Decides which screen the app opens after launch. On create it asks the view model for company
 * details keyed by the device's Android ID, watches the result, and copies any brand, category or
 * product arguments into the activity's intent. The company type then decides where to go.
 * Marketplace and main-store companies start their activity with those intent extras forwarded. A
 * multi-store company goes home only if the user already has an address. Otherwise the last known
 * location is turned into an address, and the address result chooses between home and the delivery
 * flow.
 */
package com.galtevik.pharmacy.presenter.splash

import android.content.Intent
import android.location.Location
import android.provider.Settings
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.utils.MapUtils
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.AddressMapResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.databinding.FragmentSplashBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.CompanyType
import com.galtevik.pharmacy.domain.model.NotificationType
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.market_place.MarketPlaceActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(),
    OnSuccessListener<Location?> {

    /**
     * Lazy, so the client is built on first use, once the fragment has an activity that
     * requireActivity can return.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    private val args: SplashFragmentArgs by navArgs()

    /**
     * Allows only one silent retry on 401. It is never reset, so any later 401 in this fragment
     * instance shows the error popup.
     */
    private var unauthorizedRetried = false

    override fun getViewBinding(): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): Lazy<SplashViewModel> {
        return viewModels()
    }

    override fun onCreateInit() {
        Timber.v("start splash")
        loadCompanyData()
        // Registers the observer only when the LiveData has no active observer, so the callback is
        // not attached twice.
        if (!initViewModel.companyObserver.hasActiveObservers())
            observe(this, initViewModel.companyObserver, ::companyObserver)

        // The extras written here are the ones moveToHome and moveToMarketPlace later copy into
        // the next activity's intent.
        setArgumentsToCurrentIntent()
    }

    /**
     * Called on create, on the single 401 retry and from the error popup's retry action. Each call
     * repeats the same request.
     */
    private fun loadCompanyData() {
        initViewModel.getCompanyDetails(
            Settings.Secure.getString(
                activity?.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
    }

    private fun moveUser(company: Company?) {
        Timber.v("company type : %s", company?.companyType)
        // A null company or a type not listed here matches the else branch, so no navigation
        // happens and the splash stays shown.
        when (company?.companyType) {
            CompanyType.MARKET_PLACE -> {
                moveToMarketPlace()
            }
            CompanyType.MAIN_STORE -> moveToHome()
            CompanyType.MULTI_STORE -> {
                moveToMultiStore()
            }
            else -> {}
        }
    }

    private fun moveToMultiStore() {
        if (initViewModel.checkIfUserHasAddress()) {
            moveToHome()
        } else {
            // The first lambda asks for the last known location with this fragment as listener,
            // which leads to onSuccess. The second goes straight to the delivery flow.
            checkLocationPermission(
                {
                    fusedLocationClient.lastLocation.addOnSuccessListener(this)
                }, {
                    navigateSafe(SplashFragmentDirections.actionSplashFragmentToDeliveryNav())
                }
            )
        }
    }

    private fun companyObserver(state: IViewState<ResponseWrapper<Company>>?) {
        Timber.v("company data : %s", state?.whichState())
        // States other than success and error, and a null state, fall into the else branch and do
        // nothing.
        when (state?.whichState()) {
            CommonStatus.SUCCESS -> moveUser(state.fetchData()?.data)

            CommonStatus.ERROR -> {
                // An unauthorized response triggers one silent retry
                if (state.fetchError()?.errorCode == 401 && !unauthorizedRetried) {
                    unauthorizedRetried = true
                    loadCompanyData()
                    return
                }
                Timber.e(state.fetchError())
                DialogUtils.showGenericErrorPopup(
                    requireActivity(),
                    DialogPopupErrorBinding.inflate(LayoutInflater.from(requireActivity())),
                    {
                        loadCompanyData()
                    },
                    {

                    },
                    false,
                    state.fetchError()
                )
            }

            else -> {}
        }
    }

    /**
     * Only attached from onSuccess. A saved address goes home, and any error sends the user to
     * pick a delivery address.
     */
    private fun addressObserver(state: IViewState<AddressMapResponse>?) {
        when (state?.whichState()) {
            CommonStatus.SUCCESS -> {
                moveToHome()
            }
            CommonStatus.ERROR -> {
                navigateSafe(SplashFragmentDirections.actionSplashFragmentToDeliveryNav())
            }
            else -> {}
        }
    }

    override fun onSuccess(location: Location?) {
        if (location != null) {
            // When isAddressInit is true, nothing is sent here.
            if (!initViewModel.isAddressInit) {
                if (!initViewModel.addressObserver.hasActiveObservers()){
                    observe(this, initViewModel.addressObserver, ::addressObserver)
                }
                // Geocoding runs on the IO dispatcher. The view model call is switched back to
                // Main, and a null area name becomes an empty string.
                lifecycleScope.launch(Dispatchers.IO) {
                    val areaName =
                        MapUtils.locationData(location.latitude, location.longitude, requireActivity())
                    launch(Dispatchers.Main) {
                        initViewModel.addAddress(location.latitude, location.longitude, areaName?:"")
                    }
                }
            }
        } else {
            // No last known location is available, so the user picks an address in the delivery
            // flow.
            navigateSafe(SplashFragmentDirections.actionSplashFragmentToDeliveryNav())
        }
    }


    private fun setArgumentsToCurrentIntent() {
        activity?.intent?.let {
            // A value of -1 means the argument is absent. Brand is checked first, then category,
            // then product.
            if (args.brandId != -1) {
                it.putExtra("NOTIFICATION_TYPE", NotificationType.BRAND.value)
                it.putExtra("ID", args.brandId)
            } else if (args.categoryId != -1) {
                it.putExtra("NOTIFICATION_TYPE", NotificationType.CATEGORY.value)
                it.putExtra("ID", args.categoryId)
            } else if (args.productId != -1) {
                it.putExtra("NOTIFICATION_TYPE", NotificationType.PRODUCT.value)
                it.putExtra("ID", args.productId)
            }
        }
    }

    private fun moveToHome() {
        val intent = Intent(
            requireActivity(), MainActivity::class.java
        )
        // Forwards every extra of the splash intent, including the notification type and ID, then
        // finishes the splash so Back does not return to it.
        activity?.intent?.extras?.let { bundle ->
            intent.putExtras(bundle)
        }
        startActivity(intent)
        activity?.finish()
    }

    private fun moveToMarketPlace() {
        Timber.v("move to market place")
        val intent = Intent(
            requireActivity(), MarketPlaceActivity::class.java
        )
        // Same forwarding and finishing as moveToHome, but with the marketplace activity as the
        // target.
        activity?.intent?.extras?.let { bundle ->
            intent.putExtras(bundle)
        }
        startActivity(intent)
        activity?.finish()
    }
}
