/*
 * Runs the checkout screen. It shows the cart items and lets the user choose delivery to one of
 * their addresses or pickup at a Brunch. The user also picks a date and a time slot and can apply
 * a promo code. Each choice is checked before the screen moves on to payment. All selections live
 * in a CheckoutViewModel scoped to the activity, so the address, brunch and time bottom sheets
 * write the same state this fragment reads. Setup seeds the date, requests delivery times and the
 * cart, registers LiveData observers, replays any stored promo result and then draws the delivery
 * card. After that, each observer redraws its own part of the screen for loading, success or
 * error, and every click goes through one id-based dispatcher.
 */
package com.galtevik.pharmacy.presenter.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.showInfo
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.MapUtils
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.formatToViewDateDefaults
import com.galtevik.pharmacy.common.utils.today
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentCheckoutBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.domain.model.Cart
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.CompanyType
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.domain.model.PromoCode
import com.galtevik.pharmacy.domain.model.PromoDiscountType
import com.galtevik.pharmacy.domain.model.PromoType
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.address.CreateAddressActivity
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectAddressFragment
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectBrunchesFragment
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectTimesFragment
import com.galtevik.pharmacy.presenter.checkout.list.CheckoutAdapter
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The fragment implements the toggle-group, click and date-picker listener interfaces itself.
 * setListener registers this one instance with every control, and each callback branches on the
 * view or button id.
 */
@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment(),
    MaterialButtonToggleGroup.OnButtonCheckedListener, View.OnClickListener,
    SingleDateAndTimePickerDialog.Listener {

    /**
     * companyType is the only part read here. MULTI_STORE turns on the complete-address prompts
     * and the store-changed check.
     */
    @Inject
    lateinit var company: Company

    /**
     * This label is appended to AMOUNT promo messages and to every minimum-spend error. PERCENTAGE
     * success messages use a literal percent sign instead.
     */
    @Inject
    lateinit var currency: String

    /**
     * The adapter is attached to itemsRec only once the cart loads successfully, so the list stays
     * empty before that.
     */
    @Inject
    lateinit var productAdapter: CheckoutAdapter

    /**
     * Each bottom sheet is built once per fragment and reused. The isAdded and isVisible checks at
     * the call sites stop the same instance from being shown twice.
     */
    private val deliveryTimesDialog: SelectTimesFragment by lazy {
        SelectTimesFragment()
    }

    private val addressDialog: SelectAddressFragment by lazy {
        SelectAddressFragment()
    }

    private val brunchDialog: SelectBrunchesFragment by lazy {
        SelectBrunchesFragment()
    }

    /**
     * The picker shows only day of month, month and year, and today is the earliest date it
     * allows. It is built lazily because requireActivity() needs an attached fragment. Picks come
     * back through onDateSelected, since this fragment is the listener.
     */
    private val datePicker: SingleDateAndTimePickerDialog by lazy {
        SingleDateAndTimePickerDialog.Builder(requireActivity())
            .bottomSheet()
            .curved()
            .minDateRange(Date())
            .displayMinutes(false)
            .displayHours(false)
            .displayDays(false)
            .displayMonth(true)
            .displayYears(true)
            .displayDaysOfMonth(true)
            .listener(this)
            .build()
    }

    /**
     * The date is seeded before loadData requests delivery times, the same order onDateSelected
     * uses. Observers are registered before manageDelivery draws the card, so later changes to the
     * selection redraw it.
     */
    override fun onCreateInit() {
        setupSelectedDate()
        loadData()
        initObserver()
        checkPromoCodeExist()
        manageDelivery()
    }

    /**
     * Addresses are refetched on every resume, so one created in another screen shows up here. The
     * SUCCESS branch of userAddressObserver then reselects and revalidates the address.
     */
    override fun onResume() {
        super.onResume()
        initViewModel.getUserAddress()
    }

    /**
     * The view model is activity-scoped, so a promo result can outlive this view. If the last
     * state carries a PromoCode, it is evaluated again and the message and Clear button return.
     */
    private fun checkPromoCodeExist() {
        val state = initViewModel.promoCodeLiveData.value
        state?.fetchData()?.data?.let {
            handleVoucherResponse(it)
        }
    }

    private fun loadData() = initViewModel.apply {
        getDeliveryTimes()
        getOnlineCart()
    }

    /**
     * An earlier chosen date is kept across view recreation. The date defaults to now only when
     * none is set.
     */
    private fun setupSelectedDate() = initViewModel.apply {
        if (selectionDate == null)
            selectionDate = Date()
        binding.addressTimesLayout.dateSelectionBtn.text =
            selectionDate?.formatToViewDateDefaults()
    }

    override fun getViewBinding(): FragmentCheckoutBinding =
        FragmentCheckoutBinding.inflate(layoutInflater)

    override fun initViewModel() = activityViewModels<CheckoutViewModel>()

    /**
     * Each LiveData is observed only when it has no active observer, which avoids a second
     * registration if setup runs again. selectedAddress and selectBrunch share one handler because
     * both only redraw the delivery card.
     */
    private fun initObserver() = initViewModel.apply {
        if (!cartLiveData.hasActiveObservers())
            observe(viewLifecycleOwner, cartLiveData, ::cartObserver)
        if (!userAddressesLiveData.hasActiveObservers())
            observe(viewLifecycleOwner, userAddressesLiveData, ::userAddressObserver)
        if (!deliveryTimesLiveData.hasActiveObservers())
            observe(viewLifecycleOwner, deliveryTimesLiveData, ::deliveryTimesObserver)
        if (!selectedAddress.hasActiveObservers())
            observe(viewLifecycleOwner, selectedAddress, ::addressOrBrunchObserver)
        if (!selectBrunch.hasActiveObservers())
            observe(viewLifecycleOwner, selectBrunch, ::addressOrBrunchObserver)
        if (!selectedDeliveryTimes.hasActiveObservers())
            observe(viewLifecycleOwner, selectedDeliveryTimes, ::updateSelectTimesView)
        if (!promoCodeLiveData.hasActiveObservers())
            observe(viewLifecycleOwner, promoCodeLiveData, ::promoCodeObserver)
    }

    /**
     * Every control routes to this fragment's onClick or onButtonChecked. The promo field's
     * TextWatcher enables or disables the check button as the text empties or fills.
     */
    override fun setListener() {
        binding.addressTimesLayout.apply {
            materialButtonToggleGroup.addOnButtonCheckedListener(this@CheckoutFragment)
            changeBtn.setOnClickListener(this@CheckoutFragment)
            dateSelectionBtn.setOnClickListener(this@CheckoutFragment)
            timeSelectionBtn.setOnClickListener(this@CheckoutFragment)
            addAddressBtn.setOnClickListener(this@CheckoutFragment)
            binding.promoCodeCheckBtn.setOnClickListener(this@CheckoutFragment)
            binding.cancelBtn.setOnClickListener(this@CheckoutFragment)
            binding.paymentBtn.setOnClickListener(this@CheckoutFragment)
            binding.promoCodeTv.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    checkPromoCodeText(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Clears the click listeners and the toggle listener that setListener attached.
     */
    override fun removeListener() {
        binding.addressTimesLayout.apply {
            materialButtonToggleGroup.removeOnButtonCheckedListener(this@CheckoutFragment)
            changeBtn.setOnClickListener(null)
            dateSelectionBtn.setOnClickListener(null)
            timeSelectionBtn.setOnClickListener(null)
            binding.promoCodeCheckBtn.setOnClickListener(null)
            binding.cancelBtn.setOnClickListener(null)
            addAddressBtn.setOnClickListener(null)
            binding.paymentBtn.setOnClickListener(null)
        }
    }

    /**
     * The arguments are ignored and the card is redrawn from checkedButtonId. Repeated calls for
     * one switch therefore give the same result.
     */
    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean,
    ) {
        manageDelivery()
    }

    /**
     * Draws the delivery or pickup card from the toggle and the current selection. Delivery with
     * no address shows a prompt button, and changeBtn reads Select or Create address depending on
     * whether the user has any addresses. Pickup with no brunch hides the details. If neither
     * button is checked, nothing is changed.
     */
    private fun manageDelivery() = binding.addressTimesLayout.apply {
        when (materialButtonToggleGroup.checkedButtonId) {
            deliveryBtn.id -> {
                selectionIcon.setImageResource(R.drawable.ic_fill_location_pin)
                deliveryTitle.text = getString(R.string.shipping_address)
                val address = initViewModel.selectedAddress.value
                if (address == null) {
                    changeBtn.text =
                        if (initViewModel.isUserHasAddress())
                            getString(R.string.select)
                        else getString(R.string.create_address)
                    brunchDetailsGroup.toGone()
                    addAddressBtn.toVisible()
                    addAddressBtn.text = getString(R.string.you_need_to_add_address)
                } else {
                    changeBtn.text = getString(R.string.change)
                    brunchDetailsGroup.toVisible()
                    addAddressBtn.toGone()
                    setAddressDetails(address)
                }
            }
            pickupBtn.id -> {
                deliveryTitle.text = getString(R.string.pickup_branch)
                selectionIcon.setImageResource(R.drawable.ic_pharmacy_icon_1)
                val brunch = initViewModel.selectBrunch.value
                if (brunch == null) {
                    changeBtn.text = getString(R.string.select)
                    brunchDetailsGroup.toGone()
                    addAddressBtn.toGone()
                    // Brunches are requested only when none are loaded yet, so switching back and
                    // forth to pickup does not refetch them.
                    if (initViewModel.brunchesLiveData.value?.fetchData()?.data.isNullOrEmpty())
                        initViewModel.getCompanyBrunches()
                } else {
                    changeBtn.text = getString(R.string.change)
                    brunchDetailsGroup.toVisible()
                    addAddressBtn.toGone()
                    setBrunchDetails(brunch)
                }
            }
        }
    }

    /**
     * When the brunch has no text address, its coordinates are resolved on Dispatchers.IO. The
     * result is written back on Main, and a null lookup shows the un_known string.
     */
    private fun setBrunchDetails(brunch: Brunch) = binding.addressTimesLayout.apply {
        brunchName.text = brunch.name
        brunchPhone.text = brunch.phone
        if (brunch.address != null)
            brunchDetails.text = brunch.address
        else lifecycleScope.launch(Dispatchers.IO) {
            val addressText =
                MapUtils.locationData(brunch.latitude, brunch.longitude, requireActivity())
            withContext(Dispatchers.Main) {
                brunchDetails.text = addressText ?: getString(R.string.un_known)
            }
        }
    }

    /**
     * mapAddress is preferred over address. Only when both are null are the coordinates resolved
     * in the background, and a null result there leaves the text empty.
     */
    private fun setAddressDetails(address: Address) = binding.addressTimesLayout.apply {
        brunchName.text = address.name
        brunchPhone.text = address.phone
        if (address.mapAddress != null || address.address != null)
            brunchDetails.text = address.mapAddress ?: address.address
        else lifecycleScope.launch(Dispatchers.IO) {
            // resolve the location text off the main thread
            val addressText =
                MapUtils.locationData(address.latitude, address.longitude, requireActivity())
            withContext(Dispatchers.Main) { brunchDetails.text = addressText }
        }
        // manageDelivery hides addAddressBtn just before calling this method. For MULTI_STORE, an
        // address missing both name and phone shows the button again with the complete-data text,
        // and addAddress then opens the editor for that address instead of creating a new one.
        if (company.companyType == CompanyType.MULTI_STORE) {
            if (address.name.isNullOrBlank())
                if (address.phone.isNullOrBlank()) {
                    addAddressBtn.toVisible()
                    addAddressBtn.text =
                        getString(R.string.complete_address_data)
                }
        }
    }

    override fun onClick(v: View?) {

        // The keyboard is hidden for every click, so tapping any button also closes the promo
        // field's keypad.
        v?.hideKeypad()

        binding.apply {
            addressTimesLayout.apply {
                when (v?.id) {
                    cancelBtn.id -> {
                        activity?.onBackPressed()
                    }
                    dateSelectionBtn.id -> {
                        showDatePicker()
                    }
                    timeSelectionBtn.id -> {
                        selectDeliveryTime()
                    }
                    changeBtn.id -> {
                        onChangeBrunchOrAddress()
                    }
                    addAddressBtn.id -> {
                        addAddress()
                    }
                    paymentBtn.id -> {
                        submitCheckout()
                    }
                    // This button serves as both Use and Clear. While the field is enabled, a tap
                    // submits the text. Once changePromoButtonToClear has locked the field, a tap
                    // resets it.
                    promoCodeCheckBtn.id -> {
                        if (binding.promoCodeTv.isEnabled)
                            initViewModel.submitPromoCode(binding.promoCodeTv.text.toString())
                        else rebasePromoButton()
                    }
                }
            }
        }
    }

    /**
     * With a MULTI_STORE company and an address already selected, this path means "complete this
     * address" and opens the editor. Otherwise it navigates to the create-address screen.
     */
    private fun addAddress() {
        if (company.companyType == CompanyType.MULTI_STORE
            && initViewModel.selectedAddress.value != null
        )
            completeAddressData()
        else
            navigateSafe(CheckoutFragmentDirections.actionCheckoutFragmentToAddressActivity2())
    }

    /**
     * A tap toggles the picker: it closes if it is showing and opens otherwise.
     */
    private fun showDatePicker() {
        if (datePicker.isDisplaying)
            datePicker.dismiss()
        else datePicker.display()
    }

    /**
     * Nothing happens when the view model reports no available times. showNow commits at once, so
     * isAdded is already true if a second tap comes right after.
     */
    private fun selectDeliveryTime() {
        if (initViewModel.hasAvailableTimes()) {
            if (deliveryTimesDialog.isVisible)
                deliveryTimesDialog.dismiss()
            else if (!deliveryTimesDialog.isAdded) {
                activity?.supportFragmentManager?.let {
                    deliveryTimesDialog.showNow(it, deliveryTimesDialog.tag)
                }
            }
        }
    }

    /**
     * This is also the positive action of the missing-store popup in
     * checkSelectedAddressValidation. In delivery mode, a user with no addresses is sent to
     * addAddress rather than to an empty picker.
     */
    private fun onChangeBrunchOrAddress() = binding.addressTimesLayout.apply {
        when (materialButtonToggleGroup.checkedButtonId) {
            pickupBtn.id -> {
                if (!brunchDialog.isAdded) activity?.supportFragmentManager?.let {
                    brunchDialog.showNow(it, brunchDialog.tag)
                }
            }
            deliveryBtn.id -> {
                if (!initViewModel.isUserHasAddress())
                    addAddress()
                else if (!addressDialog.isAdded) {
                    activity?.supportFragmentManager?.let {
                        addressDialog.showNow(it, addressDialog.tag)
                    }
                }
            }
        }

    }

    /**
     * An empty field disables and dims the check button and shows the promo error text. Any other
     * value, including a null Editable, re-enables the button and clears the status message.
     */
    private fun checkPromoCodeText(s: Editable?) {
        if (s != null && s.isEmpty()) {
            binding.promoCodeCheckBtn.apply {
                isEnabled = false
                alpha = .7f
            }
            showVoucherMessage(getString(R.string.promo_code_error))
        } else {
            binding.promoCodeCheckBtn.apply {
                isEnabled = true
                alpha = 1f
            }
            binding.voucherStatusMessage.text = ""
        }
    }

    /**
     * Null dates, and dates not after Date().today(), are ignored. An accepted date is stored,
     * shown on the button and triggers a new delivery-times request.
     */
    override fun onDateSelected(date: Date?) {
        if (date != null && date.after(Date().today())) {
            initViewModel.selectionDate = date
            binding.addressTimesLayout.dateSelectionBtn.text =
                initViewModel.selectionDate?.formatToViewDateDefaults()
            initViewModel.getDeliveryTimes()
        }
    }

    /**
     * times_range receives an empty first argument, then from and to. A null selection puts back
     * the Select time label.
     */
    fun updateSelectTimesView(times: DeliveryTimes?) {
        binding.addressTimesLayout.apply {
            times?.let {
                timeSelectionBtn.text =
                    getString(R.string.times_range, "", it.from, it.to)
            } ?: kotlin.run {
                timeSelectionBtn.text = getString(R.string.select_time)
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure, scrolling to the relevant card and
     * showing an error. Delivery needs a selected address that is also complete, and an incomplete
     * one opens the editor. Pickup needs a selected brunch. Both need a time slot. Navigation to
     * payment happens only after all of these pass, with pickup true when the pickup button is
     * checked.
     */
    private fun submitCheckout() {
        binding.addressTimesLayout.apply {
            when (materialButtonToggleGroup.checkedButtonId) {
                deliveryBtn.id -> {
                    if (!initViewModel.checkSelectAddress()) {
                        // The scroll is posted so it runs after any pending layout pass, when the
                        // card's top offset is set.
                        binding.scrollContainer.post {
                            binding.scrollContainer.scrollTo(0, deliveryBg.top)
                        }
                        activity?.showErrorMessage(getString(R.string.select_Address))
                        return
                    }
                    if (!initViewModel.checkAddressIsComplete()) {
                        completeAddressData()
                        return
                    }
                }
                pickupBtn.id -> {
                    if (!initViewModel.checkSelectBrunch()) {
                        binding.scrollContainer.post {
                            binding.scrollContainer.scrollTo(0, pickupBtn.top)
                        }
                        activity?.showErrorMessage(getString(R.string.pickup_branch))
                        return
                    }
                }
            }
            if (!initViewModel.checkSelectTimes()) {
                binding.scrollContainer.post {
                    binding.scrollContainer.scrollTo(0, deliverTimeBg.top)
                }
                activity?.showErrorMessage(getString(R.string.select_time))
                return
            }
            // This flag is the only choice passed to payment. Everything else the user selected
            // stays in the shared view model.
            val pickup = materialButtonToggleGroup.checkedButtonId == pickupBtn.id
            navigateSafe(CheckoutFragmentDirections.actionCheckoutFragmentToPaymentFragment(pickup))
        }
    }

    private fun completeAddressData() {
        // The selected address is passed under the ADDRESS extra. A RESULT_OK return refetches
        // addresses, which reruns selection and validation in userAddressObserver.
        val intent = Intent(requireActivity(), CreateAddressActivity::class.java).apply {
            putExtra("ADDRESS", initViewModel.selectedAddress.value)
        }
        addressEditLauncher.launch(intent)
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is constructed. The Activity Result API requires registration before the fragment
     * is created.
     */
    private val addressEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK)
            initViewModel.getUserAddress()
    }

    /**
     * On SUCCESS the adapter is attached and given the products, and the card scrolls into view
     * 500 ms later. On ERROR a dialog's retry reloads the cart, while cancel pops this screen or
     * finishes the activity when nothing is left to pop. A null state matches no branch.
     */
    fun cartObserver(state: IViewState<ResponseWrapper<Cart>>?) {
        binding.apply {
            addressTimesLayout.apply {
                when (state?.whichState()) {
                    CommonStatus.LOADING -> {
                        itemsProgress.toVisible()
                    }
                    CommonStatus.SUCCESS -> {
                        itemsProgress.toGone()
                        state.fetchData()?.data?.let { cart ->
                            itemsRec.adapter = productAdapter
                            cart.products?.let { productAdapter.updateDataList(it) }
                        }
                        try {
                            scrollContainer.postDelayed({
                                scrollContainer.scrollTo(0, deliveryBg.top)
                            }, 500)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    CommonStatus.ERROR -> {
                        itemsProgress.toGone()
                        state.let { errorState ->
                            showCancelableDialogError(
                                errorState.fetchError(),
                                retryListener = { initViewModel.getOnlineCart() },
                                cancelListener = {
                                    if (findNavController().popBackStack().not())
                                        activity?.finish()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty slot list shows timesError and a non-empty one hides it. A null payload leaves it
     * unchanged. Errors get the same retry-or-leave dialog as the cart.
     */
    fun deliveryTimesObserver(state: IViewState<ResponseWrapper<List<DeliveryTimes>>>?) {
        binding.apply {
            addressTimesLayout.apply {
                when (state?.whichState()) {
                    CommonStatus.LOADING -> {
                        timesProgress.toVisible()
                    }
                    CommonStatus.SUCCESS -> {
                        timesProgress.toGone()
                        state.fetchData()?.data?.let {
                            if (it.isEmpty())
                                timesError.toVisible()
                            else timesError.toGone()
                        }
                    }
                    CommonStatus.ERROR -> {
                        timesProgress.toGone()
                        state?.let { errorState ->
                            showCancelableDialogError(
                                errorState.fetchError(),
                                retryListener = { initViewModel.getDeliveryTimes() },
                                cancelListener = {
                                    if (findNavController().popBackStack().not())
                                        activity?.finish()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The order on SUCCESS matters. The view model picks an address first, the pick is then
     * checked against the fetched list (which may clear it), and only then is the card redrawn, so
     * it reflects the final selection.
     */
    fun userAddressObserver(state: IViewState<ResponseWrapper<List<Address>>>?) {
        binding.apply {
            addressTimesLayout.apply {
                when (state?.whichState()) {
                    CommonStatus.LOADING -> {
                        addressProgress.toVisible()
                    }
                    CommonStatus.SUCCESS -> {
                        addressProgress.toGone()
                        initViewModel.selectAddress()
                        if (initViewModel.selectedAddress.value != null)
                            checkSelectedAddressValidation(state.fetchData()?.data)
                        manageDelivery()
                    }
                    CommonStatus.ERROR -> {
                        addressProgress.toGone()
                        state?.let { errorState ->
                            showCancelableDialogError(
                                errorState.fetchError(),
                                retryListener = { initViewModel.getUserAddress() },
                                cancelListener = {
                                    if (findNavController().popBackStack().not())
                                        activity?.finish()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The selection is cleared when the list is empty or its id is missing from the list. If the
     * listed copy has no storeId, the selection is cleared and a popup offers to reopen the
     * picker. For MULTI_STORE, a storeId that differs from the selected copy's means the store
     * changed, and the selection is kept. For example, selected id 7 with storeId 3 and fetched id
     * 7 with storeId 5 shows the store-changed popup.
     */
    private fun checkSelectedAddressValidation(addresses: List<Address>?) {
        if (addresses.isNullOrEmpty())
            initViewModel.selectedAddress.value = null
        else {
            val currentAddress = initViewModel.selectedAddress.value
            if (currentAddress != null) {
                Timber.v("current address id:%S", currentAddress.id)
                val foundInList = addresses.find { it.id == currentAddress.id }
                if (foundInList == null) {
                    Timber.v("address not found in list")
                    // selected address is deleted.
                    initViewModel.selectedAddress.value = null
                } else {
                    Timber.v("address found in list")
                    if (foundInList.storeId == null) {
                        Timber.v("address store id is null")
                        // selected address does not have store id.
                        initViewModel.selectedAddress.value = null
                        DialogUtils.showGenericActionPopup(
                            requireActivity(),
                            getString(R.string.change),
                            ::onChangeBrunchOrAddress, {},
                            getString(R.string.delivery_error_title),
                            getString(R.string.delivery_error_message),
                            false, R.drawable.ic_delivery_person
                        )
                    }
                    // store of the selected address has changed
                    else if (company.companyType == CompanyType.MULTI_STORE &&
                        foundInList.storeId != currentAddress.storeId
                    ) {
                        DialogUtils.showGenericActionPopup(
                            requireActivity(),
                            getString(R.string.go_to_home),
                            {
                                Intent(requireActivity(), MainActivity::class.java).apply {
                                    // CLEAR_TASK together with NEW_TASK empties the current task,
                                    // so MainActivity starts as its only activity. Finishing this
                                    // activity as well closes checkout.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }.also {
                                    startActivity(it)
                                    activity?.finish()
                                }
                            }, {},
                            getString(R.string.store_changed_error_title),
                            getString(R.string.store_changed_error_message),
                            false, R.drawable.ic_change_store
                        )
                    }
                }
            }
        }
    }

    /**
     * The value is ignored and the card is redrawn from the view model, so one function can
     * observe both the address and brunch LiveData.
     */
    fun addressOrBrunchObserver(state: Any?) {
        manageDelivery()
    }

    /**
     * While loading, voucherGroup is disabled and the button shows a progress label. Success
     * restores Use before evaluating the code, and a valid code then switches the button to Clear.
     * An error shows the server message under the field and as info messages.
     */
    fun promoCodeObserver(state: IViewState<ResponseWrapper<PromoCode>>?) {
        binding.apply {
            when (state?.whichState()) {
                CommonStatus.LOADING -> {
                    voucherGroup.isEnabled = false
                    promoCodeCheckBtn.text = getString(R.string.loading_progress)
                }
                CommonStatus.SUCCESS -> {
                    voucherGroup.isEnabled = true
                    promoCodeCheckBtn.text = getString(R.string.use)
                    state?.fetchData()?.data?.let { handleVoucherResponse(it) }
                }
                CommonStatus.ERROR -> {
                    voucherGroup.isEnabled = true
                    promoCodeCheckBtn.text = getString(R.string.use)
                    showVoucherMessage(state?.fetchError()?.baseResponse?.message)
                    activity?.showInfo(state?.fetchError()?.message ?: "")
                    activity?.showInfo(state?.fetchError()?.baseResponse?.message ?: "")
                }
            }
        }
    }

    /**
     * Only ON_ORDER codes are evaluated, and other types only make the status message visible.
     * AMOUNT succeeds when the cart total reaches minimum, with a null minimum counting as 0.
     * PERCENTAGE also needs the total to exceed the discount: for total 200, amount 10 and minimum
     * 150, the discount is 20, so it succeeds. With amount 100, the discount equals the total, so
     * it fails.
     */
    private fun handleVoucherResponse(promoCode: PromoCode) = binding.apply {
        voucherStatusMessage.toVisible()
        promoCodeCheckBtn.isEnabled = true
        if (promoCode.type == PromoType.ON_ORDER) {
            when (promoCode.discountType) {
                PromoDiscountType.AMOUNT -> {
                    if (initViewModel.getCartTotal() >= promoCode.minimum ?: 0f) {
                        showVoucherMessage(
                            getString(
                                R.string.valid_promocode_success_message,
                                promoCode.code,
                                promoCode.amount.toString(),
                                currency
                            ),
                            false
                        )
                        changePromoButtonToClear()
                    } else {
                        showVoucherMessage(
                            getString(
                                R.string.valid_promocode_error_message,
                                promoCode.code,
                                promoCode.minimum.toString(),
                                currency
                            )
                        )
                    }
                }
                PromoDiscountType.PERCENTAGE -> {
                    val promoCodeDiscount =
                        (initViewModel.getCartTotal() * (promoCode.amount ?: 0f)) / 100
                    if (initViewModel.getCartTotal() >= promoCode.minimum ?: 0f
                        && initViewModel.getCartTotal() > promoCodeDiscount
                    ) {
                        showVoucherMessage(
                            getString(
                                R.string.valid_promocode_success_message,
                                promoCode.code,
                                promoCode.amount.toString(),
                                "%"
                            ),
                            false
                        )
                        changePromoButtonToClear()
                    } else {
                        showVoucherMessage(
                            getString(
                                R.string.valid_promocode_error_message,
                                promoCode.code,
                                promoCode.minimum.toString(),
                                currency
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Error styling in dark red is the default. Callers pass false to get dark green for success.
     */
    private fun showVoucherMessage(msg: String?, error: Boolean = true) = binding.apply {
        voucherStatusMessage.apply {
            toVisible()
            text = msg
            if (error) {
                setTextColor(ContextCompat.getColor(context, R.color.red_dark))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.green_dark))
            }
        }
    }

    /**
     * The field is locked so onClick treats the next press as Clear, and the button colours are
     * inverted.
     */
    private fun changePromoButtonToClear() = binding.promoCodeCheckBtn.apply {
        text = getString(R.string.clear)
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.WHITE)
        binding.promoCodeTv.isEnabled = false
    }

    /**
     * This undoes changePromoButtonToClear. Clearing the text fires the TextWatcher, which finds
     * the field empty, disables the button and shows the promo error message.
     */
    private fun rebasePromoButton() = binding.promoCodeCheckBtn.apply {
        text = getString(R.string.use)
        setTextColor(Color.WHITE)
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        binding.promoCodeTv.isEnabled = true
        binding.promoCodeTv.text.clear()
    }

}
