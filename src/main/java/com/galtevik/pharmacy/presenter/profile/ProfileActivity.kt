/*
 * Shows the signed-in user's profile for editing, validates the fields locally and sends changes
 * and a new profile image through ProfileViewModel. Fields are filled from the navigation argument
 * user at start, and again from the server's reply to the update. The two view model observables
 * drive the loading, success and error UI. A picked image goes through a cached copy, then a
 * resize on an IO thread, then upload. The resized file is kept in `image` so the upload error
 * popup can resend it. The birthdate field holds two forms: its text is the display format and its
 * tag the server format, which is what submitUpdate sends.
 */
package com.galtevik.pharmacy.presenter.profile

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.extention.askForReadFile
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showSuccessMessage
import com.galtevik.pharmacy.common.extention.showValidationError
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.FileUtils
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.formatToServerDateDefaults
import com.galtevik.pharmacy.common.utils.formatToViewDateDefaults
import com.galtevik.pharmacy.common.utils.image_loading.loadFromUrlWithTransformation
import com.galtevik.pharmacy.common.utils.image_loading.loadImageCenterCrop
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.ActivityProfileBinding
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.domain.model.GenderType
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.auth.VerificationActivity
import com.galtevik.pharmacy.presenter.more.ProfileViewModel
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.echodev.resizer.Resizer
import timber.log.Timber
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * The activity is its own click, date-picker and text listener, so onClick tells the sources apart
 * by view id.
 */
@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(),
    SingleDateAndTimePickerDialog.Listener,
    View.OnClickListener, TextWatcher {

    /**
     * user may be null. Then no fields are pre-filled, and afterTextChanged compares typed text
     * against null, so the phone warning shows on any edit.
     */
    private val args: ProfileActivityArgs by navArgs()

    private val resizer by lazy { Resizer(this) }
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * The last successfully resized image. It is set only in the resize success callback, and the
     * upload error popup's retry resends it.
     */
    private var image: File? = null

    /**
     * registerForActivityResult runs during construction, as AndroidX requires registration before
     * the activity is started. Several images may be picked, but only the first one that FileUtils
     * can cache is used. Uris it returns null for are dropped.
     */
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents(),
        ActivityResultCallback { uris: List<Uri> ->
            if (uris.isNotEmpty()) {
                val fileList = uris.map { uri ->
                    FileUtils.getCashedFile(uri, this)
                }.filterNotNull()

                fileList.firstOrNull()?.let { file ->
                    binding.profileImage.loadImageCenterCrop(file)
                    resizeFile(file)
                }
            }
        }
    )

    /**
     * The picker is built once, on first click, so the date is fixed then. Both the default and
     * the latest selectable date are that moment minus 13 years, so a birthdate less than 13 years
     * ago cannot be picked.
     */
    private val datePicker by lazy {
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -13)
        SingleDateAndTimePickerDialog.Builder(this)
            .bottomSheet()
            .curved()
            .defaultDate(minDate.time)
            .maxDateRange(minDate.time)
            .title(getString(R.string.select_birthdate))
            .displayMinutes(false)
            .displayHours(false)
            .displayDays(false)
            .displayMonth(true)
            .displayYears(true)
            .displayDaysOfMonth(true)
            .listener(this)
            .build()
    }

    override fun initOnCreate() {
        // With no user argument, the fields keep their layout defaults.
        args.user?.let {
            updateView(it)
        }
    }

    override fun getViewBinding(): ActivityProfileBinding {
        return ActivityProfileBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        binding.birthdate.editFiled.setOnClickListener(this)

        binding.updateBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)

        binding.editImage.setOnClickListener(this)

        // This links the picker to the phone field, so countryCode.isValidFullNumber in submitUpdate checks
        // the number typed there.
        binding.countryCode.registerCarrierNumberEditText(binding.phoneInput.inputFiled)
        // Every phone edit reaches afterTextChanged, which toggles the changed-phone warning.
        binding.phoneInput.inputFiled.addTextChangedListener(this)

        // Any chip change hides a gender error shown by submitUpdate or by the server.
        binding.genderInput.setOnCheckedStateChangeListener { group, checkedId ->
            if (binding.genderError.visibility == View.VISIBLE) {
                binding.genderError.visibility = View.GONE
            }
        }
    }

    override fun removeListener() {
        binding.birthdate.editFiled.setOnClickListener(null)

        binding.updateBtn.setOnClickListener(null)
        binding.cancelBtn.setOnClickListener(null)

        binding.genderInput.setOnCheckedStateChangeListener(null)

        binding.editImage.setOnClickListener(null)

        binding.phoneInput.inputFiled.removeTextChangedListener(this)
    }

    override fun initObservables() {
        observe(viewModel.userObserver, ::userDataObserver)
        observe(viewModel.updateImageObserver, ::uploadImageObserver)
    }

    /**
     * A null state matches no status and does nothing. On success with no user data, the message
     * still shows but the screen stays open.
     */
    private fun userDataObserver(state: IViewState<ResponseWrapper<User>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                showLoading()
            }

            CommonStatus.SUCCESS -> {
                dismissLoading()
                // The server's message is preferred, with the local string as fallback when it is
                // null.
                showSuccessMessage(
                    state.fetchData()?.message ?: getString(R.string.update_profile_success)
                )

                state.fetchData()?.data?.let {
                    updateView(it)

                    if (!it.isVerified()) {
                        val intent = Intent(this, VerificationActivity::class.java)
                        // NEW_TASK with CLEAR_TASK removes the current task's activities, so back
                        // from verification cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    }

                    // This runs whether or not verification was started, so a successful update
                    // with user data always closes this screen.
                    finish()
                }

            }

            CommonStatus.ERROR -> {
                dismissLoading()
                // Comparing with true treats a missing error body or null errors map like an empty
                // one, which leads to the generic popup.
                if (state.fetchError()?.baseResponse?.errors?.isNotEmpty() == true) {
                    //region validation error handle
                    state.fetchError()?.baseResponse?.errors!!.forEach { entry ->
                        when (entry.key) {
                            "name" -> {
                                binding.name.showError(entry.value.showValidationError())
                            }

                            "phone" -> {
                                binding.phoneInput.showError(entry.value.showValidationError())
                            }

                            "email" -> {
                                binding.email.showError(entry.value.showValidationError())
                            }

                            "birthdate" -> {

                            }

                            "gender" -> {
                                binding.genderError.visibility = View.VISIBLE
                                binding.genderError.text = entry.value.showValidationError()
                            }
                        }
                    }
                    //endregion
                } else {
                    // Retry calls submitUpdate again, so local validation reruns on the current
                    // field values before resending. The second action does nothing.
                    DialogUtils.showGenericErrorPopup(
                        this,
                        DialogPopupErrorBinding.inflate(LayoutInflater.from(this), null, false),
                        { submitUpdate() },
                        {},
                        true,
                        state.fetchError()
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * The small loader over the image reflects only the upload, separately from the full-screen
     * loading used for the profile update.
     */
    private fun uploadImageObserver(state: IViewState<Any>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.imageLoad.toVisible()
            }

            CommonStatus.SUCCESS -> {
                binding.imageLoad.toGone()
            }

            CommonStatus.ERROR -> {
                binding.imageLoad.toGone()
                DialogUtils.showGenericErrorPopup(
                    this,
                    DialogPopupErrorBinding.inflate(layoutInflater),
                    {
                        // If no resized file exists, retry does nothing.
                        image?.let {
                            viewModel.updateImage(it)
                        }
                    },
                    {
                        // Dismissing resets the preview to the placeholder, since the picked image
                        // was shown before the upload failed.
                        binding.profileImage.setImageResource(R.drawable.ic_profile)
                    },
                    true,
                    message = getString(R.string.upload_profile_image_error)
                )
            }

            else -> {}
        }
    }

    private fun updateView(user: User) {
        // Each text field is cleared first, so a null or blank value leaves it empty instead of
        // keeping earlier text.
        binding.name.inputView.editFiled.apply {
            text?.clear()
            if (!user.name.isNullOrBlank()) {
                text?.append(user.name)
            }
        }

        // The dial code is stripped of its plus and parsed. For example, "+44" becomes 44 and
        // selects that country. A code that does not parse leaves the picker unchanged.
        user.code?.replace("+", "")?.toIntOrNull()?.let {
            binding.countryCode.setCountryForPhoneCode(it)
        }

        binding.phoneInput.inputFiled.apply {
            text?.clear()
            if (!user.phone.isNullOrBlank()) {
                text?.append(user.phone)
            }
        }

        binding.email.inputView.editFiled.apply {
            text?.clear()
            if (!user.email.isNullOrBlank()) {
                text?.append(user.email)
            }
        }

        // With no birthdate, both the text and the tag become null.
        binding.birthdate.editFiled.apply {
            setText(user.birthdate?.formatToViewDateDefaults())
            tag = user.birthdate?.formatToServerDateDefaults()
        }


        // A null or unlisted gender leaves the chip selection as it was.
        when (user.gender) {
            GenderType.MALE -> {
                binding.genderInput.check(R.id.male)
            }

            GenderType.FEMALE -> {
                binding.genderInput.check(R.id.female)
            }

            GenderType.OTHER -> {
                binding.genderInput.check(R.id.donot_ask)
            }

            else -> {

            }
        }

        // A blank image URL keeps the current drawable. The placeholder is used while loading and
        // on failure.
        if (!user.image.isNullOrBlank()) {
            binding.profileImage.loadFromUrlWithTransformation(
                user.image,
                R.drawable.ic_profile,
                R.drawable.ic_profile
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.cancelBtn.id -> {
                onBackPressed()
            }

            binding.updateBtn.id -> {
                submitUpdate()
            }

            binding.birthdate.editFiled.id -> {
                // A second click on the field closes the open picker instead of opening another.
                if (datePicker.isDisplaying)
                    datePicker.dismiss()
                else
                    datePicker.display()
            }

            binding.editImage.id -> {
                // The picker is launched only from askForReadFile's callback. The filter limits it
                // to image MIME types.
                askForReadFile {
                    fileLauncher.launch("image/*")
                }
            }
        }
    }

    /**
     * A null date clears both the shown text and the server-format tag.
     */
    override fun onDateSelected(date: Date?) {
        binding.birthdate.editFiled.setText(date?.formatToViewDateDefaults())
        binding.birthdate.editFiled.tag = date?.formatToServerDateDefaults()
    }

    override fun getViewModelClass(): Class<out BaseViewModel> = ProfileViewModel::class.java

    /**
     * The checks run in order and return at the first failure, so each attempt shows at most one
     * local error. The phone check is countryCode's, since it is registered on the phone field. An
     * empty email fails the pattern.
     */
    private fun submitUpdate() {

        if (binding.name.inputView.editFiled.text.isNullOrBlank()) {
            binding.name.showError(R.string.name_error)
            return
        }

        if (!binding.countryCode.isValidFullNumber) {
            binding.phoneInput.showError(getString(R.string.phone_not_valid))
            return
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.inputView.editFiled.text.toString())
                .matches()
        ) {
            binding.email.showError(R.string.email_not_vailed)
            return
        }

        if (binding.genderInput.checkedChipId == View.NO_ID) {
            binding.genderError.visibility = View.VISIBLE
            return
        }

        // The phone is sent as three comma-joined parts: the country name code, the dial code with
        // plus, and the typed number. For example, GB, +44 and 7700900123 give
        // "GB,+44,7700900123".
        val phone = "${binding.countryCode.selectedCountryNameCode}," +
                "${binding.countryCode.selectedCountryCodeWithPlus}," +
                "${binding.phoneInput.inputFiled.text}"

        viewModel.updateProfile(
            name = binding.name.inputView.editFiled.text.toString(),
            email = binding.email.inputView.editFiled.text.toString(),
            phone = phone,
            birthdate = if (binding.birthdate.editFiled.text.isNullOrBlank()) null else binding.birthdate.editFiled.tag.toString(),
            gender = when (binding.genderInput.checkedChipId) {
                // Male and female map by chip id, and any other checked chip maps to OTHER. The
                // NO_ID case was already rejected above.
                binding.male.id -> GenderType.MALE.value
                binding.female.id -> GenderType.FEMALE.value
                else -> GenderType.OTHER.value
            }
        )
    }

    /**
     * Left empty: only afterTextChanged is used from TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // This is an exact string match against the original phone. With original "5551234",
        // typing "555123" shows the warning, and restoring the last digit hides it again.
        if (args.user?.phone.equals(s?.toString())) {
            binding.changePhoneWorn.toGone()
        } else {
            binding.changePhoneWorn.toVisible()
        }
    }

    /**
     * The resize runs on the IO scheduler and delivers on the main thread, where the result is
     * stored and uploaded. On failure the error is only logged, so no upload starts and `image`
     * keeps its previous value.
     */
    private fun resizeFile(file: File) {
        compositeDisposable.add(
            resizer.setSourceImage(file).resizedFileAsFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newFile ->
                        image = newFile
                        viewModel.updateImage(newFile)
                    }
                ) { throwable ->
                    Timber.e(throwable)
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any pending resize, so its callback cannot touch the view model after
        // the activity is destroyed.
        compositeDisposable.dispose()
    }

}
