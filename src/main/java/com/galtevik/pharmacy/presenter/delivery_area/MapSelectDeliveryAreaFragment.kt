/*
 * Lets the user pick a delivery point by panning a Google map and confirming the pin at its
 * centre. When the map is ready, it either centres on the view model's stored region or asks for
 * the device's last known location. Each time the camera stops, the centre is turned into address
 * text shown below the pin, and any movement hides that text. Confirming resolves the centre again
 * on the IO dispatcher and passes the coordinates and text to the shared AddressViewModel. The
 * view model's address state then drives the loading controls, error messages and leaving the
 * screen. The map field is set only in onMapReady, so the confirm, camera and location callbacks
 * all rely on it having arrived.
 */
package com.galtevik.pharmacy.presenter.delivery_area

import android.content.Intent
import android.location.Location
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.MapUtils
import com.galtevik.pharmacy.data.remote.response_models.AddressMapResponse
import com.galtevik.pharmacy.databinding.FragmentMapSelectDeliveryAreaBinding
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.address.AddressViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MapSelectDeliveryAreaFragment : Hilt_MapSelectDeliveryAreaFragment
    (), OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, OnSuccessListener<Location> {

    // Assigned only in onMapReady, so reading it before that async callback throws
    // UninitializedPropertyAccessException.
    private lateinit var map: GoogleMap
    // Holds the latest reverse-geocoding job started in onCameraIdle, so a newer camera stop or
    // onDestroyView can cancel it.
    private var mapJop: Job? = null

    override fun getViewBinding(): FragmentMapSelectDeliveryAreaBinding = FragmentMapSelectDeliveryAreaBinding.inflate(layoutInflater)

    // activityViewModels scopes the view model to the host activity, so its region and address
    // state are shared with other fragments of that activity.
    override fun initViewModel(): Lazy<AddressViewModel> = activityViewModels()

    private fun initListener() {
        binding.confirmBtn.setOnClickListener {
            addAddressFromLocation()
        }

        binding.searchView.setOnClickListener {
            navigateSafe(MapSelectDeliveryAreaFragmentDirections.actionMapSelectDeliveryAreaFragmentToRegionSelectionFragment2())
        }

        binding.myLocationBtn.setOnClickListener {
            checkLocationPermission {
                // The fragment itself is the success listener; onSuccess moves the camera and
                // ignores a null last location.
                fusedLocationClient.lastLocation.addOnSuccessListener(this)
            }
        }
    }

    override fun onCreateInit() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView)
        // getMapAsync later calls onMapReady on this fragment; if the child is not a
        // SupportMapFragment, the map field is never set.
        if (mapFragment is SupportMapFragment) mapFragment.getMapAsync(this)

        // Registered during creation, before any confirm click, so the loading, success and error
        // states produced by addAddress reach addressObserver.
        observe(initViewModel.addressObserver, ::addressObserver)

        initListener()
    }

    private fun addAddressFromLocation() {
        // Read on the main thread before launching, because the map must be queried on the UI
        // thread and the pin may move while geocoding runs.
        val target = map.cameraPosition.target
        lifecycleScope.launch {
            val addressText = withContext(Dispatchers.IO) {
                MapUtils.locationData(target.latitude, target.longitude, requireActivity())
            }
            // Runs back on lifecycleScope's main dispatcher after withContext returns, passing the
            // pin coordinates together with the resolved text.
            initViewModel.addAddress(target.latitude, target.longitude, addressText)
        }
    }

    private fun addressObserver(it: IViewState<AddressMapResponse>?) {
        // A null state, or any other status, falls through to the empty branch and leaves the UI
        // unchanged.
        when (it?.whichState()) {
            CommonStatus.SUCCESS -> {
                // Success skips loadingView(false) because the screen is closed anyway.
                moveToHome()
            }
            CommonStatus.LOADING -> loadingView(true)
            CommonStatus.ERROR -> {
                loadingView(false)
                // Falls back to the select-location prompt when the error carries no message.
                activity?.showErrorMessage(it?.fetchError()?.message ?: getString(R.string.select_location))
            }
            else -> {}
        }
    }

    // Passing true locks all three controls and shows a loading label on the confirm button;
    // passing false unlocks them and restores the confirm-pin label.
    private fun loadingView(loader: Boolean) {
        if (loader) {
            binding.confirmBtn.apply {
                isEnabled = false
                text = getString(R.string.loading_message_location)
            }

            binding.myLocationBtn.isEnabled = false
            binding.searchView.isEnabled = false
        } else {
            binding.confirmBtn.apply {
                isEnabled = true
                text = getString(R.string.confirm_pin_location)
            }

            binding.myLocationBtn.isEnabled = true
            binding.searchView.isEnabled = true
        }
    }

    private fun moveToHome() {
        // Inside DeliveryAreaActivity, finishing simply returns to its caller; otherwise
        // MainActivity is started with this activity's intent extras copied over, and the current
        // activity is finished.
        if (requireActivity() is DeliveryAreaActivity) {
            requireActivity().finish()
        } else {
            val intent = Intent(requireActivity(), MainActivity::class.java)
            activity?.intent?.extras?.let { intent.putExtras(it) }
            startActivity(intent)

            requireActivity().finish()
        }
    }

    override fun onMapReady(p0: GoogleMap) {
        map = p0
        map.setOnCameraMoveListener(this)
        map.setOnCameraIdleListener(this)

        // The last-location request runs only when no region is stored, since a stored region
        // positions the camera below. The built-in my-location layer and button stay off because
        // myLocationBtn provides that action.
        checkLocationPermission {
            if (initViewModel.region == null)
                fusedLocationClient.lastLocation.addOnSuccessListener(this)

            map.isMyLocationEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
        }

        initViewModel.region?.apply {
            if (latitude != null && longitude != null) {
                val latLng = LatLng(latitude, longitude)
                // The camera moves to zoom 16 only when both coordinates are non-null.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
            }
        }
    }

    override fun onCameraIdle() {
        val target = map.cameraPosition.target
        // Cancelling the previous job means that, after several quick stops, only the last stop's
        // text is shown.
        mapJop?.cancel()
        // Resolve the address off the main thread, then show it on the main thread
        mapJop = lifecycleScope.launch(Dispatchers.Default) {
            val newAddressDetails = MapUtils.locationData(target.latitude, target.longitude, requireActivity())

            launch(Dispatchers.Main) {
                binding.locationDetails.text = newAddressDetails
                binding.locationInfo.toVisible()
            }

            // Cleared after the first resolved stop, so a later onMapReady, for example after the
            // view is recreated, uses the device location instead of the old region.
            initViewModel.region = null
        }
    }

    override fun onCameraMove() {
        // Hides the address panel while the map moves, until the next idle shows it again; the
        // visibility check skips the call when it is already gone.
        if (binding.locationInfo.visibility != View.GONE) binding.locationInfo.toGone()
    }

    override fun onSuccess(p0: Location?) {
        p0?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        }
    }

    // Created on first use from the host activity, so the fragment must be attached at that
    // moment.
    internal val fusedLocationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(requireActivity()) }

    override fun onDestroyView() {
        // Cancels pending geocoding so it cannot write to the binding of a destroyed view.
        mapJop?.cancel()
        super.onDestroyView()
    }
}
