/*
 * Shows a form for creating a new address or editing an existing one, and sends it through an
 * activity-scoped AddressViewModel. onCreateInit picks the address to edit from the navigation
 * arguments or the activity intent, then subscribes to the view model's result. Typed values are
 * copied into the view model's inputsMap on pause and copied back on resume, so they survive trips
 * to the region and map screens. Resuming also reverse-geocodes the chosen map point off the main
 * thread. The create button checks fields in a fixed order before calling add or edit, and the
 * observer leaves the screen on success or offers a retry on error.
 */
package com.galtevik.pharmacy.presenter.address

import android.graphics.Color
import android.location.Geocoder
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentCreateAddressBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

@AndroidEntryPoint
class CreateAddressFragment : Hilt_CreateAddressFragment(),
    View.OnClickListener {
    /**
     * Navigation arguments; an address passed here takes priority over one carried in the activity
     * intent.
     */
    private val args: CreateAddressFragmentArgs by navArgs()
    /**
     * Null means create mode; a non-null value means edit mode, and its id is sent to editAddress.
     */
    private var currentAddress: Address? = null
    override fun getViewBinding(): FragmentCreateAddressBinding
        = FragmentCreateAddressBinding.inflate(layoutInflater)

    override fun onCreateInit() {
        // Looks at the navigation argument first, then the intent extra "ADDRESS"; if neither is
        // present the field stays null and the screen creates a new address.
        if (args.address != null) currentAddress = args.address
        else activity?.intent?.getParcelableExtra<Address>("ADDRESS")?.let { currentAddress = it }
        // Called before region is read on the next lines, and the current address may be null
        // here.
        initViewModel.updateMapAddress(currentAddress)
        if (currentAddress == null) binding.createBtn.text = getString(R.string.save_address)
        else {
            binding.createBtn.text = getString(R.string.edit_address)
            binding.mainHeader.mainHeaderView.title.text = getString(R.string.edit_address)
        }
        if (initViewModel.region != null) binding.citySelectionBtn.text = initViewModel.getAddress()
        else binding.citySelectionBtn.text = getString(R.string.select_area)
        // Every state emitted for the create or edit request is routed to createAddressObserver
        // for as long as this fragment observes.
        observe(initViewModel.userAddressObserver, this::createAddressObserver)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with storeData in onPause, so the fields are refilled from inputsMap each time the
        // fragment comes back, for example from the region or map screen.
        restoreData()
    }


    private fun storeData() {
        // These keys must match the ones read back in restoreData; a key written under a different
        // name would never be restored.
        initViewModel.inputsMap["name"] = binding.addressName.inputLayoutBinding.inputFiled.text.toString()
        initViewModel.inputsMap["phone"] = binding.phone.inputLayoutBinding.inputFiled.text.toString()
        initViewModel.inputsMap["additional_phone"] =
            binding.additionalPhone.inputLayoutBinding.inputFiled.text.toString()
        initViewModel.inputsMap["building"] = binding.building.inputLayoutBinding.inputFiled.text.toString()
        initViewModel.inputsMap["floor"] = binding.floor.inputLayoutBinding.inputFiled.text.toString()
        initViewModel.inputsMap["apartment"] = binding.apartment.inputLayoutBinding.inputFiled.text.toString()
        initViewModel.inputsMap["landmark"] = binding.landmark.inputLayoutBinding.inputFiled.text.toString()
        initViewModel.inputsMap["street"] = binding.street.inputLayoutBinding.inputFiled.text.toString()
        // Stored as a string; restoreData removes any "+" and parses the rest back to an Int.
        initViewModel.inputsMap["country_code"] = binding.phone.inputLayoutBinding.countryCode.selectedCountryCode.toString()
        initViewModel.inputsMap["extra_country_code"] =
            binding.additionalPhone.inputLayoutBinding.countryCode.selectedCountryCode.toString()
    }

    /**
     * Holds the running reverse-geocode so each restoreData can cancel the previous lookup before
     * starting a new one.
     */
    private var gLocationJob: Job? = null

    private fun restoreData() {
        binding.addressName.inputLayoutBinding.inputFiled.text.clear()
        binding.addressName.inputLayoutBinding.inputFiled.text.append(initViewModel.inputsMap["name"] ?: "")
        binding.phone.inputLayoutBinding.inputFiled.text.clear()
        binding.phone.inputLayoutBinding.inputFiled.text.append(initViewModel.inputsMap["phone"] ?: "")
        binding.additionalPhone.inputLayoutBinding.inputFiled.text.clear()
        binding.additionalPhone.inputLayoutBinding.inputFiled.text.append(
            initViewModel.inputsMap["additional_phone"] ?: ""
        )
        binding.building.inputLayoutBinding.inputFiled.text.clear()
        binding.building.inputLayoutBinding.inputFiled.text.append(
            initViewModel.inputsMap["building"] ?: ""
        )
        binding.floor.inputLayoutBinding.inputFiled.text.clear()
        binding.floor.inputLayoutBinding.inputFiled.text.append(initViewModel.inputsMap["floor"] ?: "")
        binding.apartment.inputLayoutBinding.inputFiled.text.clear()
        binding.apartment.inputLayoutBinding.inputFiled.text.append(
            initViewModel.inputsMap["apartment"] ?: ""
        )
        binding.landmark.inputLayoutBinding.inputFiled.text.clear()
        binding.landmark.inputLayoutBinding.inputFiled.text.append(
            initViewModel.inputsMap["landmark"] ?: ""
        )
        binding.street.inputLayoutBinding.inputFiled.text.clear()
        binding.street.inputLayoutBinding.inputFiled.text.append(initViewModel.inputsMap["street"] ?: "")
        // Falls back to code 20 when the key is missing or does not parse; for example "+20" gives
        // 20, while null or "abc" gives 20 through the fallback.
        binding.phone.inputLayoutBinding.countryCode.setCountryForPhoneCode(
            initViewModel.inputsMap["country_code"]?.replace("+", "")?.toIntOrNull() ?: 20
        )
        binding.additionalPhone.inputLayoutBinding.countryCode.setCountryForPhoneCode(
            initViewModel.inputsMap["extra_country_code"]?.replace("+", "")?.toIntOrNull() ?: 20
        )
        // Reverse-geocode the selected map location to show the address and governorate
        gLocationJob?.cancel()
        if (initViewModel.mapSelectedLocation != null) {
            // Runs on Dispatchers.IO because Geocoder.getFromLocation blocks while it looks up the
            // address.
            gLocationJob = lifecycleScope.launch(Dispatchers.IO) {
                // Uses the app locale from Lingver so the returned address text follows the app's
                // chosen language.
                val geocoder = Geocoder(activity, Lingver.getInstance().getLocale())
                // Asks for at most one result; an IOException yields null, and the address views
                // are then left as they were.
                val addresses: MutableList<android.location.Address>? = try {
                    geocoder.getFromLocation(
                        initViewModel.mapSelectedLocation!!.latitude,
                        initViewModel.mapSelectedLocation!!.longitude,
                        1
                    )
                } catch (e: IOException) {
                    null
                }
                addresses?.let {
                    if (it.isNotEmpty()) {
                        // Extract the address from the Address object
                        val address: android.location.Address = it.first()
                        val addressString: StringBuilder = StringBuilder()

                        // Append address lines if available
                        for (i in 0..address.maxAddressLineIndex) {
                            addressString.append(address.getAddressLine(i)).append("-")
                        }
                        // Views may only be touched on the main thread, so the result is posted
                        // back there.
                        withContext(Dispatchers.Main) {
                            binding.addressValue.text = addressString.toString()
                            binding.addressValue.toVisible()
                            binding.selectLocationBtn.toGone()
                            // The first result's adminArea is shown as the governorate value.
                            binding.governateValue.text = it[0].adminArea
                            binding.governateValue.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            // With no map point, the select button is shown again and both value views are hidden
            // with INVISIBLE, which keeps their layout space.
            binding.selectLocationBtn.visibility = View.VISIBLE
            binding.governateValue.visibility = View.INVISIBLE
            binding.addressValue.visibility = View.INVISIBLE
        }
    }

    private fun createOrEditAddress() {
        // The checks run in order, and each failing one shows its own error and returns before any
        // request is sent.
        if (binding.addressName.inputLayoutBinding.inputFiled.text.isBlank()) {
            binding.addressName.showError(getString(R.string.address_title_error))
            return
        }
        // Patterns.PHONE must match the whole text, so an empty main phone fails here.
        if (!Patterns.PHONE.matcher(
                binding.phone.inputLayoutBinding.inputFiled.text.toString()
            ).matches()
        ) {
            binding.phone.showError(getString(R.string.phone_not_valid))
            return
        }
        // The additional phone is optional. When it is non-blank but invalid, the error is shown
        // and the field is cleared, with no return, so validation continues.
        if (!binding.additionalPhone.inputLayoutBinding.inputFiled.text.isBlank()) if (!Patterns.PHONE.matcher(
                binding.additionalPhone.inputLayoutBinding.inputFiled.text.toString()
            ).matches()
        ) {
            binding.additionalPhone.showError(getString(R.string.phone_not_valid))
            binding.additionalPhone.inputLayoutBinding.inputFiled.text.clear()
        }
        // A missing region shows the city selection error instead of an input error.
        if (initViewModel.region == null) {
            binding.citySelectionError.visibility = View.VISIBLE
            return
        }
        if (binding.street.inputLayoutBinding.inputFiled.text.isBlank()) {
            binding.street.showError(getString(R.string.input_not_valied))
            return
        }
        if (binding.building.inputLayoutBinding.inputFiled.text.isBlank()) {
            binding.building.showError(getString(R.string.input_not_valied))
            return
        }
        if (binding.floor.inputLayoutBinding.inputFiled.text.isBlank()) {
            binding.floor.showError(getString(R.string.input_not_valied))
            return
        }
        if (binding.apartment.inputLayoutBinding.inputFiled.text.isBlank()) {
            binding.apartment.showError(getString(R.string.input_not_valied))
            return
        }
        // Without a map point, the location button turns red and its background gets the error
        // drawable; selectLocationOnMap resets both styles.
        if (initViewModel.mapSelectedLocation == null) {
            binding.selectLocationBtn.toVisible()
            binding.selectLocationBtn.setTextColor(Color.RED)
            binding.mapLocationBg.setBackgroundResource(R.drawable.auth_input_bg_error)
            return
        }
        // Joined as country name code, dial code with plus, and number, separated by commas, for
        // example "EG,+20,1001234567".
        val phone = binding.phone.inputLayoutBinding.countryCode.selectedCountryNameCode + "," +
                binding.phone.inputLayoutBinding.countryCode.selectedCountryCodeWithPlus + "," +
                binding.phone.inputLayoutBinding.inputFiled.text
        // Built the same way even when the field is blank; an empty number still gives both codes
        // followed by a trailing comma.
        val additionPhone = binding.additionalPhone.inputLayoutBinding.countryCode.selectedCountryNameCode + "," +
                binding.additionalPhone.inputLayoutBinding.countryCode.selectedCountryCodeWithPlus + "," +
                binding.additionalPhone.inputLayoutBinding.inputFiled.text
        // The mode chosen in onCreateInit decides which view model call receives the same eight
        // field values.
        if (currentAddress == null) {
            initViewModel.addNewAddress(
                binding.addressName.inputLayoutBinding.inputFiled.text.toString(),
                phone,
                additionPhone,
                binding.building.inputLayoutBinding.inputFiled.text.toString(),
                binding.floor.inputLayoutBinding.inputFiled.text.toString(),
                binding.apartment.inputLayoutBinding.inputFiled.text.toString(),
                binding.street.inputLayoutBinding.inputFiled.text.toString(),
                binding.landmark.inputLayoutBinding.inputFiled.text.toString()
            )
        } else {
            initViewModel.editAddress(
                currentAddress?.id!!,
                binding.addressName.inputLayoutBinding.inputFiled.text.toString(),
                phone,
                additionPhone,
                binding.building.inputLayoutBinding.inputFiled.text.toString(),
                binding.floor.inputLayoutBinding.inputFiled.text.toString(),
                binding.apartment.inputLayoutBinding.inputFiled.text.toString(),
                binding.street.inputLayoutBinding.inputFiled.text.toString(),
                binding.landmark.inputLayoutBinding.inputFiled.text.toString()
            )
        }
    }

    /**
     * The loading indicator is updated for every state first, and only SUCCESS and ERROR need any
     * further handling.
     */
    fun createAddressObserver(it: IViewState<ResponseWrapper<Address>>?) {
        it?.whichState()?.let { state ->
            loading(state)
        }
        when (it?.whichState()) {
            CommonStatus.SUCCESS -> {
                // Clearing inputsMap means the next time the form opens it starts empty instead of
                // showing the saved input.
                initViewModel.inputsMap.clear()
                // popBackStack returns false when there is nothing to pop, for example when this
                // is the start destination; the hosting activity is then finished instead.
                if (!findNavController().popBackStack())
                  activity?.finish()
            }

            CommonStatus.ERROR -> {
                // The retry action calls createOrEditAddress again, which re-runs every check
                // against the current field contents.
                showCancelableDialogError(
                    it!!.fetchError(),
                    { createOrEditAddress() },
                    {}
                )
            }

            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the fields while the views still exist, before the next screen is shown or the
        // fragment stops.
        storeData()
    }

    override fun onDestroy() {
        // Keeps inputsMap through configuration changes such as rotation, and clears it only when
        // the fragment is really being destroyed.
        if (activity?.isChangingConfigurations != true) initViewModel.inputsMap.clear()
        super.onDestroy()
    }

    /**
     * The same eight views are registered here and released in removeListener, all using this
     * fragment as their click listener.
     */
    override fun setListener() {
        binding.citySelectionBtn.setOnClickListener(this)
        binding.mapLocationBg.setOnClickListener(this)
        binding.selectLocationBtn.setOnClickListener(this)
        binding.mapSnap.setOnClickListener(this)
        binding.governateValue.setOnClickListener(this)
        binding.addressValue.setOnClickListener(this)
        binding.createBtn.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
    }

    override fun removeListener() {
        binding.citySelectionBtn.setOnClickListener(null)
        binding.mapLocationBg.setOnClickListener(null)
        binding.selectLocationBtn.setOnClickListener(null)
        binding.mapSnap.setOnClickListener(null)
        binding.governateValue.setOnClickListener(null)
        binding.addressValue.setOnClickListener(null)
        binding.createBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
    }

    override fun onClick(v: View?) {
        // The soft keyboard is hidden before any click is handled.
        v?.hideKeypad()
        when (v?.id) {
            binding.citySelectionBtn.id -> {
                navigateSafe(CreateAddressFragmentDirections.actionCreateAddressFragmentToRegionSelectionFragment())
            }

            binding.mainHeader.mainHeaderView.backBtn.id -> {
                activity?.onBackPressed()
            }

            binding.createBtn.id -> {
                createOrEditAddress()
            }

            // All five location-related views lead to the same map selection.
            binding.mapLocationBg.id, binding.selectLocationBtn.id, binding.mapSnap.id, binding.governateValue.id, binding.addressValue.id -> {
                selectLocationOnMap()
            }

            else -> {}
        }
    }


    /**
     * The view model comes from the activity's store, so inputsMap, region and mapSelectedLocation
     * are shared with other fragments in this activity that use the same store.
     */
    override fun initViewModel(): Lazy<AddressViewModel> = this.createViewModelLazy(
        AddressViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Undoes the error styling set by createOrEditAddress before opening the map screen.
     */
    private fun selectLocationOnMap() {
        binding.mapLocationBg.setBackgroundResource(R.drawable.auth_input_bg)
        binding.selectLocationBtn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_title_color))
        navigateSafe(CreateAddressFragmentDirections.goToMapView())
    }

}
