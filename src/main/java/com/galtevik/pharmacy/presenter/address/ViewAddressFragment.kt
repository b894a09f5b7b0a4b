/*
 * Displays one saved address that arrives through the navigation arguments. It fills the labels,
 * sets the default-address button, hides delete for the currently selected address and places a
 * map marker. The fragment forwards the MapView lifecycle calls by hand, and the map is set up
 * asynchronously through onMapReady. Delete runs through a popup that registers a view model
 * observer once and then calls removeAddress. The observer's result either pops back or offers a
 * retry that reopens the same popup.
 */
package com.galtevik.pharmacy.presenter.address

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentViewAddressBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewAddressFragment : Hilt_ViewAddressFragment(),
    OnMapReadyCallback, View.OnClickListener {
    private lateinit var mMap: GoogleMap
    private val arg by navArgs<ViewAddressFragmentArgs>()
    /**
     * Keeps userAddressObserver from being observed more than once, because deleteAddress can run
     * again after each error retry.
     */
    private var isDeleteObserved = false

    override fun onCreateInit() {
        // Only onCreate, onResume, onPause and onDestroy are forwarded to the MapView. No saved state is
        // passed, so the map starts fresh each time.
        binding.mapView.onCreate(null)
        binding.mapView.getMapAsync(this)
        binding.mapView.isEnabled = false
        arg.address?.let {
            with(binding) {
                mainHeader.mainHeaderView.title.text = it.name
                setAsDefaultBtn.apply {
                    // isDefault is an Int flag and only 1 counts as default, so 0 or any other
                    // value leaves the button enabled with the "set as default" text.
                    if (it.isDefault == 1) {
                        text = getString(R.string.your_default_address)
                        isEnabled = false
                    } else {
                        text = getString(R.string.set_as_your_default_address)
                        isEnabled = true
                    }
                }
                phoneValue.text = it.phone
                additionalPhoneValue.text = it.extraPhone
                cityValue.text = it.cityName
                areaValue.text = it.areaName
                regionValue.text = it.regionName
                streetValue.text = it.streetName
                buildingValue.text = it.buildingNumber
                floorValue.text = it.floor
                appartementValue.text = it.apartmentNumber

                // The currently selected address cannot be deleted
                val newId = it.id
                val defaultId = initViewModel.getCurrentSelectedAddressId()
                // The null check keeps an address without an id from matching a null selected id
                // and losing its delete button.
                if (newId != null && newId == defaultId) {
                    deleteBtn.toGone()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Destroys the MapView before super so that binding still refers to the live view.
     */
    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun setListener() {
        with(binding) {
            deleteBtn.setOnClickListener(this@ViewAddressFragment)
            editBtn.setOnClickListener(this@ViewAddressFragment)
            mainHeader.mainHeaderView.backBtn.setOnClickListener(this@ViewAddressFragment)
        }
    }

    override fun removeListener() {
        with(binding) {
            deleteBtn.setOnClickListener(null)
            editBtn.setOnClickListener(null)
            mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        }
    }

    /**
     * Called once the map from getMapAsync is ready. A marker and a zoom-12 camera move happen
     * only when both coordinates are present, so an address with no location shows an unpositioned
     * map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        arg.address?.let {
            if (it.latitude != null && it.longitude != null) {
                val place = LatLng(it.latitude!!, it.longitude!!)
                // A null name gives an empty marker title rather than skipping the marker.
                val title = it.name ?: ""
                mMap.addMarker(MarkerOptions().position(place).title(title))
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 12f))
            }
        }
    }

    override fun getViewBinding(): FragmentViewAddressBinding {
        return FragmentViewAddressBinding.inflate(layoutInflater)
    }

    override fun initViewModel() = viewModels<AddressViewModel>()

    /**
     * The keypad is hidden for every click, and then the view id picks the action. Ids that match
     * none of the three buttons do nothing.
     */
    override fun onClick(p0: View?) {
        p0?.hideKeypad()
        p0?.let {
            when (it.id) {
                binding.deleteBtn.id -> deleteAddress()
                // Going back here leaves the screen by the same route as a successful delete.
                binding.mainHeader.mainHeaderView.backBtn.id -> activity?.onBackPressed()
                binding.editBtn.id -> {
                    arg.address?.let { address ->
                        navigateSafe(ViewAddressFragmentDirections.actionViewAddressFragmentToCreateAddressFragment(address))
                    }
                }
            }
        }
    }

    /**
     * The first lambda handles the delete. It does nothing when the address or its id is null.
     * Otherwise it attaches the observer on first use only and then asks the view model to remove
     * that id.
     */
    private fun deleteAddress() {
        DialogUtils.showGenericActionPopup(
            requireActivity(),
            getString(R.string.delete),
            {
                initViewModel.run {
                    arg.address?.id?.let {
                        if (!isDeleteObserved) {
                            isDeleteObserved = true
                            this@ViewAddressFragment.observe(userAddressObserver, this@ViewAddressFragment::deleteAddressObserver)
                        }
                        removeAddress(it)
                    }
                }
            },
            {},
            getString(R.string.delete_address),
            getString(R.string.delete_address_message),
            icon = R.drawable.ic_auth_error
        )
    }

    /**
     * Every non-null status is passed to loading, including states other than SUCCESS and ERROR,
     * which only update loading. The state!! is reached only when status is non-null, which
     * requires state to be non-null.
     */
    private fun deleteAddressObserver(state: IViewState<ResponseWrapper<Address>>?) {
        val status = state?.whichState()
        status?.let {
            loading(it)
        }
        when (status) {
            CommonStatus.SUCCESS -> {
                activity?.onBackPressed()
            }
            CommonStatus.ERROR -> {
                // The retry action calls deleteAddress, which shows the confirmation again instead
                // of resending the request directly.
                showCancelableDialogError(state!!.fetchError(), {
                    deleteAddress()
                }, {})
            }
        }
    }
}
