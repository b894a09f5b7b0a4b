/*
 * Lets the user pick a location by panning a map: a pin follows the camera centre, and when the
 * camera settles, the centre is turned into an address off the main thread and shown in a panel.
 * The MapView is kept alive by passing the fragment's lifecycle calls on to it. Once getMapAsync
 * delivers the map, the camera listeners and the device's last location are wired in. Saving
 * stores the camera target in the activity-scoped AddressViewModel and then leaves the screen.
 */
package com.galtevik.pharmacy.presenter.address

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.MapUtils
import com.galtevik.pharmacy.databinding.FragmentMapViewBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MapViewFragment : Hilt_MapViewFragment(), OnMapReadyCallback,
    OnSuccessListener<Location>,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener{


    /**
     * Null until onMapReady. The camera callbacks use !! because they are only registered after it
     * is set.
     */
    private var mMap: GoogleMap? = null
    /**
     * Set only when a last location arrives; until then, camera movement moves no pin.
     */
    private var marker: Marker? = null
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }
    /**
     * Holds the latest address lookup, so that a newer idle event cancels the lookup for the older
     * position.
     */
    private var mapJop:Job?=null



    override fun getViewBinding(): FragmentMapViewBinding {
        return FragmentMapViewBinding.inflate(layoutInflater)
    }

    /**
     * The view model is scoped to the activity, so mapSelectedLocation set here is seen by other
     * fragments of the same activity.
     */
    override fun initViewModel(): Lazy<AddressViewModel> = activityViewModels()

    override fun onCreateInit() {
        binding.mapView3.getMapAsync(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView needs onCreate with the saved state before it can draw; the overrides below pass
        // on the remaining lifecycle calls in the same way.
        binding.mapView3.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView3.onResume()
    }

    override fun onPause() {
        binding.mapView3.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView3.onStart()
    }

    override fun onStop() {
        binding.mapView3.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binding.mapView3.onDestroy()
        super.onDestroyView()
    }

    override fun setListener() {
        binding.addressLayout.saveLocationBtn.setOnClickListener {
            if (mMap != null) {
                // Saves the camera centre, which is where the marker is kept.
                initViewModel.mapSelectedLocation = mMap!!.cameraPosition.target
                // popBackStack returns false when there is nothing to pop, so the activity is
                // closed instead.
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }
        }
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener {
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }
    }

    override fun removeListener() {
        binding.addressLayout.saveLocationBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
    }

    override fun onLowMemory() {
        binding.mapView3.onLowMemory()
        super.onLowMemory()
    }









    // map service
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap!!.setOnCameraMoveListener(this)
        mMap!!.setOnCameraIdleListener(this)
        checkLocationPermission{
            // The result is routed to onSuccess, which ignores a null location.
            fusedLocationClient.lastLocation.addOnSuccessListener(this)
            mMap!!.isMyLocationEnabled = true
            mMap!!.uiSettings.isMyLocationButtonEnabled = true
        }
    }


    override fun onSuccess(location: Location?) {
        location?.let {
            val coordinate = LatLng(location.latitude, location.longitude)
            // Each success adds a new marker. For example, a location at 24.7, 46.7 centres the
            // camera there at zoom 12.
            marker = mMap!!.addMarker(MarkerOptions().position(coordinate))
            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 12f))
        }
    }

    override fun onCameraMove() {
        // Hides the address panel while the map moves; onCameraIdle shows it again once an address
        // is found.
        if (binding.addressLayout.root.visibility!= View.GONE) {
            binding.addressLayout.root.visibility = View.GONE
        }
        val latLng = mMap!!.cameraPosition.target
        marker?.position = latLng
    }

    override fun onCameraIdle() {
        val latLng = mMap!!.cameraPosition.target
        marker?.position = latLng
        Timber.v("on map now lat : %s",latLng.latitude)
        Timber.v("on map now log : %s",latLng.longitude)
        mapJop?.cancel()
        // Looks up the address on the Default dispatcher; a null result returns early and leaves
        // the panel hidden.
        mapJop = lifecycleScope.launch(Dispatchers.Default) {
            val location = MapUtils.locationData(latLng.latitude, latLng.longitude, requireActivity()) ?: return@launch
            Timber.v("on map now : %s",location)
            // Views are updated on the main thread.
            launch(Dispatchers.Main) {
                binding.addressLayout.root.toVisible()
                // The title is the text before the first "-". For example, "Olaya - Riyadh" gives
                // the title "Olaya " and shows the full string as details.
                binding.addressLayout.addressTitle.text = location.split("-").firstOrNull()
                binding.addressLayout.addressDetails.text = location
            }

        }
    }


}
