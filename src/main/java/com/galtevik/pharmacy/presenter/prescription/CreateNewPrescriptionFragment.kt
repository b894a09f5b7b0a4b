/*
 * Collects the files, delivery choice, date, time slot and payment for a new prescription order,
 * checks them against the injected Company limits, and submits them through the activity-scoped
 * CheckoutViewModel. Each section's add button stores its target section in nextFileType and
 * offers the camera or file storage; both result launchers hand their files to resizeFile, which
 * resizes them off the main thread and appends them to that section's adapter. LiveData from the
 * view model for addresses, delivery times, the selected address or branch and the selected slot
 * drives the address/times panel through manageDelivery and updateSelectTimesView. The result of
 * submitting arrives in orderObserver through orderSubmitLiveData, which shows a success dialog
 * that restarts MainActivity or an error dialog offering a retry. Because the view model belongs
 * to the activity, choices such as selectionDate are kept when this fragment is created again.
 */
package com.galtevik.pharmacy.presenter.prescription

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.askForReadFile
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.showSuccessMessage
import com.galtevik.pharmacy.common.utils.FileUtils
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.formatToViewDateDefaults
import com.galtevik.pharmacy.common.utils.today
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogSuccessOrderCreationBinding
import com.galtevik.pharmacy.databinding.FragmentCreateNewPrescriptionBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.PaymentType
import com.galtevik.pharmacy.domain.model.PrescriptionFileType
import com.galtevik.pharmacy.domain.model.PrescriptionType
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectAddressFragment
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectBrunchesFragment
import com.galtevik.pharmacy.presenter.checkout.bottomsheet.SelectTimesFragment
import com.galtevik.pharmacy.presenter.prescription.list.ImageAdapter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import me.echodev.resizer.Resizer
import timber.log.Timber

/**
 * The fragment registers itself as the listener for the toggle group, clicks, the date picker and
 * the tabs, so onClick has to dispatch by view id and each callback serves every view it was
 * attached to in setListener.
 */
@AndroidEntryPoint
class CreateNewPrescriptionFragment : Hilt_CreateNewPrescriptionFragment(),
    MaterialButtonToggleGroup.OnButtonCheckedListener, View.OnClickListener, SingleDateAndTimePickerDialog.Listener,
    TabLayout.OnTabSelectedListener {
    /**
     * Holds the per-company document limits read in submitPrescription; a null minimum is treated
     * as 0 and a null maximum as no limit.
     */
    @Inject
    lateinit var company: Company

    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first built
     * when resizeFile runs.
     */
    private val resizer: Resizer by lazy { Resizer(requireActivity()) }
    /**
     * Cleared in onDestroyView and disposed in onDestroy; once disposed, RxJava disposes any
     * further subscription added to it straight away.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * One adapter per section; validation counts their itemCount and submission reads their
     * getImages. They are fragment fields, not view fields, so their files outlive onDestroyView,
     * and resizeFile attaches each to its RecyclerView when a batch arrives.
     */
    private val prescriptionAdapter by lazy { ImageAdapter() }
    private val nationalIdAdapter by lazy { ImageAdapter() }
    private val companyAdapter by lazy { ImageAdapter() }
    private val approvalAdapter by lazy { ImageAdapter() }
    /**
     * Built once on first tap; minDateRange of now keeps earlier days out of reach, only day,
     * month and year wheels are shown, and picks are delivered to onDateSelected.
     */
    private val datePicker: SingleDateAndTimePickerDialog by lazy {
        SingleDateAndTimePickerDialog.Builder(requireActivity())
            .bottomSheet()
            .curved()
            .minDateRange(Date())
            .displayMinutes(false).displayHours(false).displayDays(false).displayMonth(true)
            .displayYears(true).displayDaysOfMonth(true)
            .listener(this)
            .build()
    }
    /**
     * The three bottom sheets are created once and reused; callers check isAdded before showing,
     * so the same instance is never added twice.
     */
    private val deliveryTimesDialog: SelectTimesFragment by lazy { SelectTimesFragment() }
    private val addressDialog: SelectAddressFragment by lazy { SelectAddressFragment() }
    private val brunchDialog: SelectBrunchesFragment by lazy { SelectBrunchesFragment() }
    /**
     * Shared between the add-button listeners and the launcher callbacks: it is set before the
     * picker opens and read when the result arrives, so files go to the section whose button was
     * tapped last.
     */
    private var nextFileType: PrescriptionFileType = PrescriptionFileType.PRESCRIPTION
    /**
     * Set in openCamera just before the camera launches and read back when TakePicture reports
     * success.
     */
    private var currentPhotoPath: String? = null

    /**
     * Registered in a field initializer so registration happens before the fragment reaches the
     * lifecycle point after which registering is no longer allowed.
     */
    private val fileLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uri ->
            if (uri.isNotEmpty()) {
                // Each uri is copied to a cached file and failed copies are dropped, so picking
                // three images where one copy fails passes two files on.
                resizeFile(
                    type = nextFileType,
                    file = uri.map { FileUtils.getCashedFile(it, requireActivity()) }.filterNotNull()
                )
            }
        }
    /**
     * The photo is written by the camera app into the file behind the content uri made in
     * openCamera.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && currentPhotoPath != null) {
                resizeFile(
                    type = nextFileType,
                    file = arrayListOf(File(currentPhotoPath))
                )
            }
        }

    /**
     * Starts the data loads and panel observers first, then observes the submit result that
     * orderObserver handles.
     */
    override fun onCreateInit() {
        loadData()
        observe(this, initViewModel.orderSubmitLiveData, ::orderObserver)
    }

    /**
     * Scoped to the activity, so other screens of the same activity share this view model and its
     * selections.
     */
    override fun initViewModel() = activityViewModels<CheckoutViewModel>()

    override fun getViewBinding() = FragmentCreateNewPrescriptionBinding.inflate(layoutInflater)

    /**
     * Paired with removeListener, which detaches each listener set here.
     */
    override fun setListener() {
        // Each of the four add buttons disables itself while the picker dialog is open and
        // re-enables on either choice, so a double tap cannot open two dialogs; the four blocks
        // differ only in the section stored in nextFileType.
        binding.prescriptionView.prescriptionSectionView.actionAddBtn.setOnClickListener { view ->
            view.isEnabled = false
            nextFileType = PrescriptionFileType.PRESCRIPTION
            DialogUtils.showFilePickerDialog(requireActivity(), camera = {
                view.isEnabled = true
                openCamera()
            }, fileManager = {
                view.isEnabled = true
                readFileFromStorage()
            })
        }
        binding.nationalDi.prescriptionSectionView.actionAddBtn.setOnClickListener { view ->
            view.isEnabled = false
            nextFileType = PrescriptionFileType.NATIONAL_ID
            DialogUtils.showFilePickerDialog(requireActivity(), camera = {
                view.isEnabled = true
                openCamera()
            }, fileManager = {
                view.isEnabled = true
                readFileFromStorage()
            })
        }
        binding.companyId.prescriptionSectionView.actionAddBtn.setOnClickListener { view ->
            view.isEnabled = false
            nextFileType = PrescriptionFileType.COMPANY_ID
            DialogUtils.showFilePickerDialog(requireActivity(), camera = {
                view.isEnabled = true
                openCamera()
            }, fileManager = {
                view.isEnabled = true
                readFileFromStorage()
            })
        }
        binding.approvalImage.prescriptionSectionView.actionAddBtn.setOnClickListener { view ->
            view.isEnabled = false
            nextFileType = PrescriptionFileType.APPROVAL
            DialogUtils.showFilePickerDialog(requireActivity(), camera = {
                view.isEnabled = true
                openCamera()
            }, fileManager = {
                view.isEnabled = true
                readFileFromStorage()
            })
        }
        // These views all call back into this fragment; onClick picks the action by view id.
        binding.addressTimesLayout.materialButtonToggleGroup.addOnButtonCheckedListener(this)
        binding.addressTimesLayout.changeBtn.setOnClickListener(this)
        binding.addressTimesLayout.dateSelectionBtn.setOnClickListener(this)
        binding.addressTimesLayout.timeSelectionBtn.setOnClickListener(this)
        binding.addressTimesLayout.addAddressBtn.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
        binding.prescriptionTypeTabs.addOnTabSelectedListener(this)
        binding.confirmBtn.setOnClickListener(this)
        // Animates the radio button that was just checked; any id other than the two delivery
        // options falls through to visaOnlineBtn.
        binding.paymentGroup.setOnCheckedChangeListener { _, i ->
            YoYo.with(Techniques.FlipInX)
                .duration(700)
                .repeat(0)
                .playOn(
                    binding.run {
                        when (i) {
                            cashOnDeliveryBtn.id -> cashOnDeliveryBtn
                            visaOnDeliveryBtn.id -> visaOnDeliveryBtn
                            else -> visaOnlineBtn
                        }
                    }
                )
        }
        // Only animates the item; its checked state is read later in submitPrescription as
        // requireCall.
        binding.callCheckItem.setOnClickListener {
            YoYo.with(Techniques.FlipInX)
                .duration(700)
                .repeat(0)
                .playOn(binding.run { callCheckItem })
        }
    }

    /**
     * Mirrors setListener, so the view does not keep calling into this fragment once listeners are
     * removed.
     */
    override fun removeListener() {
        binding.prescriptionView.prescriptionSectionView.actionAddBtn.setOnClickListener(null)
        binding.nationalDi.prescriptionSectionView.actionAddBtn.setOnClickListener(null)
        binding.companyId.prescriptionSectionView.actionAddBtn.setOnClickListener(null)
        binding.approvalImage.prescriptionSectionView.actionAddBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.addressTimesLayout.materialButtonToggleGroup.removeOnButtonCheckedListener(this)
        binding.addressTimesLayout.changeBtn.setOnClickListener(null)
        binding.addressTimesLayout.dateSelectionBtn.setOnClickListener(null)
        binding.addressTimesLayout.timeSelectionBtn.setOnClickListener(null)
        binding.addressTimesLayout.addAddressBtn.setOnClickListener(null)
        binding.prescriptionTypeTabs.removeOnTabSelectedListener(this)
        binding.confirmBtn.setOnClickListener(null)
        binding.paymentGroup.setOnCheckedChangeListener(null)
        binding.callCheckItem.setOnClickListener(null)
    }

    /**
     * selectionDate is set to now only when still null, so a date chosen earlier in the activity
     * is kept and shown. The three fetches are started before the observers are attached, and the
     * address and branch selections share one observer because both only trigger manageDelivery.
     */
    private fun loadData() {
        initViewModel.run {
            if (selectionDate == null) {
                selectionDate = Date()
            }
            binding.addressTimesLayout.dateSelectionBtn.text = selectionDate?.formatToViewDateDefaults()
            getUserAddress()
            getDeliveryTimes()
            getOnlineCart()
            observe(this@CreateNewPrescriptionFragment, userAddressesLiveData, ::userAddressObserver)
            observe(this@CreateNewPrescriptionFragment, deliveryTimesLiveData, ::deliveryTimesObserver)
            observe(this@CreateNewPrescriptionFragment, selectedAddress, ::addressOrBrunchObserver)
            observe(this@CreateNewPrescriptionFragment, selectBrunch, ::addressOrBrunchObserver)
            observe(this@CreateNewPrescriptionFragment, selectedDeliveryTimes, ::updateSelectTimesView)
        }
    }

    /**
     * A null state matches no branch and changes nothing. On success an empty slot list shows
     * timesError and a non-empty one hides it; on error the dialog's retry refetches the times and
     * its other action does nothing.
     */
    private fun deliveryTimesObserver(it: IViewState<ResponseWrapper<List<DeliveryTimes>>>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                binding.addressTimesLayout.timesProgress.visibility = View.VISIBLE
            }
            CommonStatus.SUCCESS -> {
                binding.addressTimesLayout.timesProgress.visibility = View.GONE
                it?.fetchData()?.data?.let { data ->
                    if (data.isEmpty()) {
                        binding.addressTimesLayout.timesError.visibility = View.VISIBLE
                    } else {
                        binding.addressTimesLayout.timesError.visibility = View.GONE
                    }
                }
            }
            CommonStatus.ERROR -> {
                binding.addressTimesLayout.timesProgress.visibility = View.GONE
                showDialogError(it?.fetchError(), { initViewModel.getDeliveryTimes() }, {})
            }
        }
    }

    /**
     * Only an empty or missing list changes the panel here, showing addAddressBtn and hiding the
     * details; a non-empty list leaves the panel to manageDelivery.
     */
    private fun userAddressObserver(it: IViewState<ResponseWrapper<List<Address>>>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                binding.addressTimesLayout.addressProgress.visibility = View.VISIBLE
            }
            CommonStatus.SUCCESS -> {
                binding.addressTimesLayout.addressProgress.visibility = View.GONE
                if (it?.fetchData()?.data.isNullOrEmpty()) {
                    binding.addressTimesLayout.addAddressBtn.visibility = View.VISIBLE
                    binding.addressTimesLayout.brunchDetailsGroup.visibility = View.INVISIBLE
                }
            }
            CommonStatus.ERROR -> {
                binding.addressTimesLayout.addressProgress.visibility = View.GONE
                showDialogError(it?.fetchError(), { initViewModel.getUserAddress() }, {})
            }
        }
    }

    /**
     * The emitted value is ignored; manageDelivery reads both selections from the view model
     * again, so a change to either one refreshes whichever mode is active.
     */
    private fun addressOrBrunchObserver(it: Any?) {
        manageDelivery()
    }

    /**
     * A null slot resets the button to the prompt text; otherwise the times_range string is filled
     * with an empty first argument and the slot's from and to.
     */
    private fun updateSelectTimesView(it: DeliveryTimes?) {
        if (it == null) {
            binding.addressTimesLayout.timeSelectionBtn.text = getString(R.string.select_time)
        } else {
            binding.addressTimesLayout.timeSelectionBtn.text = getString(R.string.times_range, "", it.from, it.to)
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.mainHeader.mainHeaderView.backBtn.id -> {
                // popBackStack returns false when there is nothing to pop, in which case the
                // hosting activity is closed instead.
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }

            binding.addressTimesLayout.dateSelectionBtn.id -> {
                // A second tap while the picker is showing closes it.
                if (datePicker.isDisplaying) datePicker.dismiss() else {
                    datePicker.display()
                }
            }
            binding.addressTimesLayout.timeSelectionBtn.id -> {
                // Nothing opens unless the view model reports available times. A visible sheet is
                // dismissed; otherwise isAdded keeps the same fragment from being added twice, and
                // showNow commits at once so isAdded is true before the next tap.
                if (initViewModel.hasAvailableTimes()) {
                    if (deliveryTimesDialog.isVisible) deliveryTimesDialog.dismiss()
                    else if (!deliveryTimesDialog.isAdded) activity?.supportFragmentManager?.let {
                        deliveryTimesDialog.showNow(it, deliveryTimesDialog.tag)
                    }
                }
            }
            // Opens the address or branch sheet depending on the checked mode.
            binding.addressTimesLayout.changeBtn.id -> {
                onChangeBrunchOrAddress()
            }
            binding.addressTimesLayout.addAddressBtn.id -> {
                navigateSafe(CreateNewPrescriptionFragmentDirections.actionCheckoutFragmentToAddressActivity2())
            }
            // Runs every validation before anything is sent.
            binding.confirmBtn.id -> {
                submitPrescription()
            }
        }
    }

    /**
     * Redraws the panel from the checked mode: delivery shows the selected address, pickup the
     * selected branch, and with no selection the details are hidden and the button reads select.
     * Without a selection, delivery shows addAddressBtn while pickup hides it; if neither button
     * is checked the panel is left as is.
     */
    private fun manageDelivery() {
        when (binding.addressTimesLayout.materialButtonToggleGroup.checkedButtonId) {
            binding.addressTimesLayout.deliveryBtn.id -> {
                binding.addressTimesLayout.selectionIcon.setImageResource(R.drawable.ic_fill_location_pin)
                binding.addressTimesLayout.deliveryTitle.text = getString(R.string.shipping_address)
                val address = initViewModel.selectedAddress.value
                if (address == null) {
                    binding.addressTimesLayout.changeBtn.text = getString(R.string.select)
                    binding.addressTimesLayout.brunchDetailsGroup.visibility = View.INVISIBLE
                    binding.addressTimesLayout.addAddressBtn.visibility = View.VISIBLE
                } else {
                    binding.addressTimesLayout.changeBtn.text = getString(R.string.change)
                    binding.addressTimesLayout.brunchDetailsGroup.visibility = View.VISIBLE
                    binding.addressTimesLayout.addAddressBtn.visibility = View.GONE
                    binding.addressTimesLayout.brunchName.text = address.name
                    binding.addressTimesLayout.brunchPhone.text = address.phone
                    binding.addressTimesLayout.brunchDetails.text = address.address
                }
            }
            binding.addressTimesLayout.pickupBtn.id -> {
                binding.addressTimesLayout.deliveryTitle.text = getString(R.string.pickup_branch)
                binding.addressTimesLayout.selectionIcon.setImageResource(R.drawable.ic_pharmacy_icon_1)
                val brunch = initViewModel.selectBrunch.value
                if (brunch == null) {
                    binding.addressTimesLayout.changeBtn.text = getString(R.string.select)
                    binding.addressTimesLayout.brunchDetailsGroup.visibility = View.INVISIBLE
                    binding.addressTimesLayout.addAddressBtn.visibility = View.INVISIBLE
                } else {
                    binding.addressTimesLayout.changeBtn.text = getString(R.string.change)
                    binding.addressTimesLayout.brunchDetailsGroup.visibility = View.VISIBLE
                    binding.addressTimesLayout.addAddressBtn.visibility = View.GONE
                    binding.addressTimesLayout.brunchName.text = brunch.name
                    binding.addressTimesLayout.brunchPhone.text = brunch.phone
                    binding.addressTimesLayout.brunchDetails.text = brunch.address
                }
            }
        }
    }

    /**
     * Called for both unchecking and checking; manageDelivery reads the current checkedButtonId,
     * so running it twice for one switch gives the same result.
     */
    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        manageDelivery()
    }

    /**
     * Only a date after the value of Date().today() is taken; anything else is dropped silently,
     * leaving the previous date and button text. An accepted date is stored, shown, and the slots
     * for that date are fetched again.
     */
    override fun onDateSelected(date: Date?) {
        if (date?.after(Date().today()) == true) {
            initViewModel.run {
                selectionDate = date
                binding.addressTimesLayout.dateSelectionBtn.text = selectionDate?.formatToViewDateDefaults()
                getDeliveryTimes()
            }
        }
    }

    /**
     * Tabs are matched by their text against the two string resources, so a tab whose text matches
     * neither leaves the sections unchanged. Hiding the insurance sections keeps their adapters'
     * files, but submitPrescription sends null for them when the first tab is selected.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        Timber.v("selected tag %s", tab?.text)
        when (tab?.text) {
            getString(R.string.personal) -> {
                binding.nationalDi.visibility = View.GONE
                binding.companyId.visibility = View.GONE
                binding.approvalImage.visibility = View.GONE
            }
            getString(R.string.insurance) -> {
                binding.nationalDi.visibility = View.VISIBLE
                binding.companyId.visibility = View.VISIBLE
                binding.approvalImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the newly selected tab matters, so the other tab callbacks do nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) { }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Resizes every file on the io scheduler and gathers the results with toList, so the adapter
     * gets the whole batch at once on the main thread. flatMap does not promise to keep the input
     * order, and one failing file fails the batch, which is only logged and adds none of its
     * files.
     */
    private fun resizeFile(type: PrescriptionFileType, file: List<File>) {
        compositeDisposable.add(
            Flowable.fromIterable(file)
                .flatMap { resizer.setSourceImage(it).resizedFileAsFlowable }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe({
                    // type was fixed when the result arrived, so tapping another section's button
                    // during resizing does not redirect this batch. The adapter is set each time
                    // so the list shows files even on a view built after the adapter was first
                    // used.
                    when (type) {
                        PrescriptionFileType.PRESCRIPTION -> {
                            binding.prescriptionView.prescriptionSectionView.containerRec.adapter = prescriptionAdapter
                            prescriptionAdapter.addFile(it)
                        }
                        PrescriptionFileType.NATIONAL_ID -> {
                            binding.nationalDi.prescriptionSectionView.containerRec.adapter = nationalIdAdapter
                            nationalIdAdapter.addFile(it)
                        }
                        PrescriptionFileType.COMPANY_ID -> {
                            binding.companyId.prescriptionSectionView.containerRec.adapter = companyAdapter
                            companyAdapter.addFile(it)
                        }
                        PrescriptionFileType.APPROVAL -> {
                            binding.approvalImage.prescriptionSectionView.containerRec.adapter = approvalAdapter
                            approvalAdapter.addFile(it)
                        }
                        else -> {}
                    }
                }, {
                    // Errors are only logged; the user gets no message and the section stays
                    // unchanged.
                    Timber.e(it)
                })
        )
    }

    /**
     * clear cancels resizes still running so their callbacks do not touch a destroyed view, while
     * keeping the composite usable when a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.run {
            clear()
        }
    }

    /**
     * Final teardown; the composite is not used again after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    fun readFileFromStorage() = requireActivity().askForReadFile { fileLauncher.launch("image/*") }

    /**
     * Asks for camera and storage permissions and goes on only when all three are granted;
     * otherwise nothing happens. It then creates an empty .jpg in filesDir named after the current
     * time in milliseconds, wraps it in a FileProvider content uri whose authority must match the
     * provider declared for the package, and launches the camera to write into it.
     */
    fun openCamera() {
        Dexter.withContext(requireActivity())
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(p0: MultiplePermissionsReport?) {
                    if (p0?.areAllPermissionsGranted() == true) {
                        activity?.showSuccessMessage("camera clicked")
                        try {
                            Timber.v("file dir : %s", activity?.filesDir)
                            File.createTempFile(Date().time.toString(), ".jpg", activity?.filesDir).apply {
                                FileProvider.getUriForFile(
                                    requireActivity(),
                                    "${activity?.applicationContext?.packageName}.provider",
                                    this
                                ).run {
                                    // Inside run the receiver is the Uri, so absolutePath resolves
                                    // to the enclosing File and records the file path, while
                                    // launch receives the Uri.
                                    currentPhotoPath = absolutePath
                                    cameraLauncher.launch(this)
                                }
                            }
                        } catch (e: IOException) {
                            Timber.e(e)
                        }
                    }
                }

                // Continues the request straight away without showing an explanation first.
                override fun onPermissionRationaleShouldBeShown(
                    p0: MutableList<PermissionRequest>?,
                    p1: PermissionToken?
                ) {
                    p1?.continuePermissionRequest()
                }

            }).onSameThread()
            .check()
    }

    /**
     * Opens the branch sheet in pickup mode and the address sheet in delivery mode; with no mode
     * checked nothing opens.
     */
    private fun onChangeBrunchOrAddress() {
        when (binding.addressTimesLayout.materialButtonToggleGroup.checkedButtonId) {
            binding.addressTimesLayout.pickupBtn.id -> {
                if (!brunchDialog.isAdded) activity?.supportFragmentManager?.let {
                    brunchDialog.showNow(it, brunchDialog.tag)
                }
            }
            binding.addressTimesLayout.deliveryBtn.id -> {
                if (!addressDialog.isAdded) activity?.supportFragmentManager?.let {
                    addressDialog.showNow(it, addressDialog.tag)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: address or branch, time slot, prescription count, then the
     * insurance sections on the second tab, then payment. The first failing check scrolls to its
     * section, shows a message and returns; post defers each scroll until the current event has
     * been handled.
     */
    private fun submitPrescription() {
        when (binding.addressTimesLayout.materialButtonToggleGroup.checkedButtonId) {
            binding.addressTimesLayout.deliveryBtn.id -> {
                if (!initViewModel.checkSelectAddress()) {
                    binding.scrollContainer.post {
                        binding.scrollContainer.scrollTo(0, binding.addressTimesLayout.deliveryBg.top)
                    }
                    activity?.showErrorMessage(getString(R.string.select_Address))
                    return
                }
            }
            binding.addressTimesLayout.pickupBtn.id -> {
                if (!initViewModel.checkSelectBrunch()) {
                    binding.scrollContainer.post {
                        binding.scrollContainer.scrollTo(0, binding.addressTimesLayout.pickupBtn.top)
                    }
                    activity?.showErrorMessage(getString(R.string.pickup_branch))
                    return
                }
            }
        }
        // A time slot is required in both delivery and pickup mode.
        if (!initViewModel.checkSelectTimes()) {
            binding.scrollContainer.post {
                binding.scrollContainer.scrollTo(0, binding.addressTimesLayout.deliverTimeBg.top)
            }
            activity?.showErrorMessage(getString(R.string.select_time))
            return
        }

        // With minPrescriptionDoc = 2 and one file added, 1 < 2 fails; with a null minimum the
        // check is 1 < 0 and passes.
        if (prescriptionAdapter.itemCount < (company.minPrescriptionDoc ?: 0)) {
            binding.scrollContainer.post {
                binding.scrollContainer.scrollTo(0, binding.prescriptionView.top)
            }
            activity?.showErrorMessage(getString(R.string.add_prescription_error_message))
            return
        }

        // A null maximum means no maximum. For example, with maxPrescriptionDoc = 3, four files
        // fail because 4 > 3.
        if (prescriptionAdapter.itemCount > (company.maxPrescriptionDoc ?: Int.MAX_VALUE)) {
            binding.scrollContainer.post {
                binding.scrollContainer.scrollTo(0, binding.prescriptionView.top)
            }
            activity?.showErrorMessage(getString(R.string.prescription_limit_error, company.maxPrescriptionDoc.toString()))
            return
        }

        // Tab position 1 is the insurance tab; each of its three sections is checked against its
        // own minimum and then its maximum, with the same null rules as above.
        if (binding.prescriptionTypeTabs.selectedTabPosition == 1) {
            if (nationalIdAdapter.itemCount < (company.minNationalIdDoc ?: 0)) {
                binding.scrollContainer.post {
                    binding.scrollContainer.scrollTo(0, binding.nationalDi.top)
                }
                activity?.showErrorMessage(getString(R.string.add_national_id_error_message))
                return
            }

            if (nationalIdAdapter.itemCount > (company.maxNationalIdDoc ?: Int.MAX_VALUE)) {
                binding.scrollContainer.post {
                    binding.scrollContainer.scrollTo(0, binding.nationalDi.top)
                }
                activity?.showErrorMessage(getString(R.string.national_id_limit_error))
                return
            }

            if (companyAdapter.itemCount < (company.minCompanyIdDoc ?: 0)) {
                binding.scrollContainer.post {
                    binding.scrollContainer.scrollTo(0, binding.companyId.top)
                }
                activity?.showErrorMessage(getString(R.string.add_insurance_error_message))
                return
            }

            if (companyAdapter.itemCount > (company.maxCompanyIdDoc ?: Int.MAX_VALUE)) {
                binding.scrollContainer.post {
                    binding.scrollContainer.scrollTo(0, binding.companyId.top)
                }
                activity?.showErrorMessage(getString(R.string.insurance_limit_error, company.maxCompanyIdDoc.toString()))
                return
            }

            if (approvalAdapter.itemCount < (company.minInsuranceDoc ?: 0)) {
                binding.scrollContainer.post {
                    binding.scrollContainer.scrollTo(0, binding.approvalImage.top)
                }
                activity?.showErrorMessage(getString(R.string.add_insurance_error_message))
                return
            }

            if (approvalAdapter.itemCount > (company.maxInsuranceDoc ?: Int.MAX_VALUE)) {
                binding.scrollContainer.post {
                    binding.scrollContainer.scrollTo(0, binding.approvalImage.top)
                }
                activity?.showErrorMessage(getString(R.string.insurance_limit_error, company.maxInsuranceDoc.toString()))
                return
            }
        }

        // -1 is RadioGroup's value when no button is checked.
        if (binding.paymentGroup.checkedRadioButtonId == -1) {
            binding.scrollContainer.post {
                binding.scrollContainer.scrollTo(0, binding.paymentGroup.top)
            }
            activity?.showErrorMessage(getString(R.string.select_payment_type))
            return
        }
        Timber.v("selected tab postion :%s",binding.prescriptionTypeTabs.selectedTabPosition)
        // Position 0 is sent as PERSONAL and any other as INSURANCE, pickup is true only when the
        // pickup button is checked, and a payment id other than the two delivery options maps to
        // online payment. On the personal tab the three insurance lists are sent as null even if
        // files were added.
        initViewModel.submitPrescription(
            requireCall = binding.callCheckItem.isChecked,
            typ = if (binding.prescriptionTypeTabs.selectedTabPosition == 0)
                PrescriptionType.PERSONAL else PrescriptionType.INSURANCE,
            pickup = binding.addressTimesLayout.materialButtonToggleGroup.checkedButtonId == binding.addressTimesLayout.pickupBtn.id,
            comment = binding.noteInput.text.toString(),
            payment = binding.paymentGroup.checkedRadioButtonId.run {
                when (this) {
                    binding.visaOnDeliveryBtn.id -> PaymentType.VISA_ON_DELIVERY.value
                    binding.cashOnDeliveryBtn.id -> PaymentType.CASH_ON_DELIVERY.value
                    else -> PaymentType.ONLINE_PAYMENT.value
                }
            },
            prescriptionFiles = prescriptionAdapter.getImages(),
            nationalIdFiles = if (binding.prescriptionTypeTabs.selectedTabPosition == 0) null else nationalIdAdapter.getImages(),
            companyIdFiles = if (binding.prescriptionTypeTabs.selectedTabPosition == 0) null else companyAdapter.getImages(),
            approvalFiles = if (binding.prescriptionTypeTabs.selectedTabPosition == 0) null else approvalAdapter.getImages(),
        )
    }

    /**
     * Passes every state to loading first, then handles only success and error. Success shows the
     * new order's id in a dialog whose two actions both restart MainActivity; error shows a dialog
     * whose retry runs submitPrescription again, revalidating the current inputs.
     */
    private fun orderObserver(it: IViewState<ResponseWrapper<Order>>?) {
        it?.whichState()?.let { state -> loading(state) }
        when (it?.whichState()) {
            CommonStatus.SUCCESS -> {
                DialogUtils.showSuccessOrderCreation(
                    requireContext(),
                    DialogSuccessOrderCreationBinding.inflate(LayoutInflater.from(requireContext())),
                    getString(R.string.order_success),
                    getString(R.string.order_success_body, it?.fetchData()?.data?.id.toString()),
                    {
                        // restart the main screen on the orders destination
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        // CLEAR_TASK with NEW_TASK removes the existing task, so back does not
                        // return to this checkout flow.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("dest", R.id.my_order_dest)
                        // The current activity is finished before the new task starts.
                        activity?.finish()
                        startActivity(intent)
                    },
                    {
                        // The second dialog action restarts MainActivity the same way but without
                        // the dest extra.
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity?.finish()
                        startActivity(intent)
                    }
                )
            }
            CommonStatus.ERROR -> {
                showDialogError(it?.fetchError(), { submitPrescription() }, {})
            }
        }
    }
}
