/*
 * Collects sign-up details, checks them locally in a fixed order, and passes them to
 * AuthViewModel.register. Two LiveData streams drive the rest. A successful result on authLiveData
 * triggers getUserDataOnline, and the result of that on userLiveData decides whether to move on to
 * the continue-signup screen. Both observers pass each state to loading first, and on a 422 error
 * they place the server's first message for one field under that field. The birth date reaches the
 * request through the date input's tag, which onDateSelected fills in server format while the
 * visible text uses the view format.
 */
package com.galtevik.pharmacy.presenter.auth

import android.util.Patterns
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.utils.formatToServerDateDefaults
import com.galtevik.pharmacy.common.utils.formatToViewDateDefaults
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentSignupBinding
import com.galtevik.pharmacy.domain.model.GenderType
import com.galtevik.pharmacy.domain.model.PageType
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment(),
    View.OnClickListener, SingleDateAndTimePickerDialog.Listener {

    /**
     * The picker is built lazily because requireActivity and getString need an attached fragment.
     * One calendar value serves as both the default and the maximum date, so the picker opens on
     * the newest date allowed. Only the year, month and day-of-month wheels are shown.
     */
    private val datePicker: SingleDateAndTimePickerDialog by lazy {
        val internationalCalendar = Calendar.getInstance()
        // Latest selectable birth date is 13 years ago
        internationalCalendar.add(Calendar.YEAR, -13)
        SingleDateAndTimePickerDialog.Builder(requireActivity())
            .bottomSheet()
            .curved()
            .defaultDate(internationalCalendar.time)
            .maxDateRange(internationalCalendar.time)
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

    /**
     * The view model comes from the viewModels delegate, so it is scoped to this fragment.
     */
    override fun initViewModel(): Lazy<AuthViewModel> = viewModels()

    override fun onCreateInit() {
        observer()
    }

    private fun observer() {
        observe(initViewModel.userLiveData, ::userObserver)
        observe(initViewModel.authLiveData, ::authObserver)
    }

    /**
     * Checks stop at the first failing field, so at most one error shows per attempt, and
     * clearErrors first removes errors left from the previous attempt. For example, a six-space
     * password fails isBlank, and "abc12" fails the length rule with 5 characters.
     */
    private fun signUp() {
        clearErrors()

        when {
            binding.nameInput.inputFiled.text.isBlank() -> {
                binding.nameInput.showError(getString(R.string.input_not_valied))
                return
            }

            // The country picker judges the phone number that setListener linked to it, together
            // with the selected country.
            !binding.countryCode.isValidFullNumber -> {
                binding.phoneInput.showError(getString(R.string.input_not_valied))
                return
            }

            !Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.inputFiled.text.toString())
                .matches() -> {
                binding.emailInput.showError(getString(R.string.input_not_valied))
                return
            }

            binding.passwordInput.inputFiled.text.isBlank() || binding.passwordInput.inputFiled.text.length < 6 -> {
                binding.passwordInput.showError(getString(R.string.input_not_valied))
                return
            }

            // A checkedChipId of -1 means no chip in the gender group is selected.
            binding.genderInput.checkedChipId == -1 -> {
                binding.genderError.visibility = View.VISIBLE
                return
            }
        }

        // The phone is sent as one comma-joined string of region name code, dial code with plus,
        // and the number as typed. The trim only strips the ends. The birth date is the tag
        // string, which stays null if no date was picked.
        initViewModel.register(
            binding.nameInput.inputFiled.text.toString(),
            "${binding.countryCode.selectedCountryNameCode},${binding.countryCode.selectedCountryCodeWithPlus},${binding.phoneInput.inputFiled.text}".trim(),
            binding.emailInput.inputFiled.text.toString(),
            binding.birthDateInput.tag as String?,
            binding.passwordInput.inputFiled.text.toString(),
            getSelectedGender()
        )
    }

    /**
     * Every non-null state goes to loading first. On success, this observer fetches the user
     * instead of navigating, so navigation waits for userObserver. On error, the message shown
     * falls back from the server message to the exception message and then to an empty string.
     */
    fun authObserver(state: IViewState<ResponseAuth>?) {
        state?.whichState()?.let { loading(it) }
        when (state?.whichState()) {
            CommonStatus.SUCCESS -> {
                initViewModel.getUserDataOnline()
            }

            CommonStatus.ERROR -> {
                activity?.let { it.showErrorMessage(state.fetchError()?.baseResponse?.message ?: state.fetchError()?.message ?: "") }
                if (state.fetchError()?.errorCode == 422) {
                    val fieldErrors = state.fetchError()?.baseResponse?.errors
                    if (fieldErrors != null) {
                        // Only the first matching key is shown, checked in the order name, email,
                        // phone, password, gender. If both email and password have errors, only
                        // the email message appears.
                        when {
                            fieldErrors.containsKey("name") -> {
                                binding.nameInput.showError(fieldErrors["name"]?.get(0))
                            }

                            fieldErrors.containsKey("email") -> {
                                binding.emailInput.showError(fieldErrors["email"]?.get(0))
                            }

                            fieldErrors.containsKey("phone") -> {
                                binding.phoneInput.showError(fieldErrors["phone"]?.get(0))
                            }

                            fieldErrors.containsKey("password") -> {
                                binding.passwordInput.showError(fieldErrors["password"]?.get(0))
                            }

                            fieldErrors.containsKey("gender") -> {
                                binding.genderError.text = fieldErrors["gender"]?.get(0)
                                binding.genderError.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigation happens only when the wrapper's data is non-null. Otherwise, the response's own
     * message is shown if one exists.
     */
    fun userObserver(state: IViewState<ResponseWrapper<User>>?) {
        state?.whichState()?.let { loading(it) }
        when (state?.whichState()) {
            CommonStatus.SUCCESS -> {
                if (state.fetchData()?.data != null)
                    navigateSafe(SignupFragmentDirections.actionSignupFragmentToContinueSignupFragment())
                else
                    state.fetchData()?.message?.let { activity?.showErrorMessage(it) }
            }

            CommonStatus.ERROR -> {
                // The dialog's first action retries the user fetch. The second pops this screen,
                // or finishes the activity when there is nothing to pop.
                showCancelableDialogError(
                    state.fetchError(),
                    {
                        initViewModel.getUserDataOnline()
                    },
                    {
                        if (!findNavController().popBackStack())
                            activity?.finish()
                    }
                )
                // Unlike authObserver, this observer shows the general error message only when the
                // code is not 422.
                if (state.fetchError()?.errorCode == 422) {
                    val fieldErrors = state.fetchError()?.baseResponse?.errors
                    if (fieldErrors != null) {
                        when {
                            fieldErrors.containsKey("name") -> {
                                binding.nameInput.showError(fieldErrors["name"]?.get(0))
                            }

                            fieldErrors.containsKey("email") -> {
                                binding.emailInput.showError(fieldErrors["email"]?.get(0))
                            }

                            fieldErrors.containsKey("phone") -> {
                                binding.phoneInput.showError(fieldErrors["phone"]?.get(0))
                            }

                            fieldErrors.containsKey("password") -> {
                                binding.passwordInput.showError(fieldErrors["password"]?.get(0))
                            }

                            fieldErrors.containsKey("gender") -> {
                                binding.genderError.text = fieldErrors["gender"]?.get(0)
                                binding.genderError.visibility = View.VISIBLE
                            }
                        }
                    }
                }else{
                    activity?.let { it.showErrorMessage(state.fetchError()?.baseResponse?.message ?: state.fetchError()?.message ?: "") }
                }
            }
        }
    }

    /**
     * Any checked chip other than male or female maps to OTHER. signUp has already rejected the
     * case with no chip selected.
     */
    private fun getSelectedGender(): Int = when (binding.genderInput.checkedChipId) {
        binding.male.id -> GenderType.MALE.value
        binding.female.id -> GenderType.FEMALE.value
        else -> GenderType.OTHER.value
    }

    /**
     * Each field error is cleared and the gender message is hidden, so an earlier local or server
     * error does not linger into the next attempt.
     */
    private fun clearErrors() {
        binding.nameInput.removeError()
        binding.phoneInput.removeError()
        binding.emailInput.removeError()
        binding.passwordInput.removeError()
        binding.genderError.visibility = View.GONE
    }

    override fun setListener() {
        binding.skipBtn.setOnClickListener(this)
        binding.signInBtn.setOnClickListener(this)
        binding.signUpBtn.setOnClickListener(this)
        binding.readPolicyBtn.setOnClickListener(this)
        binding.birthDateInput.setOnClickListener(this)
        // Linking the phone field lets isValidFullNumber in signUp reflect the typed number.
        // removeListener does not undo this link.
        binding.countryCode.registerCarrierNumberEditText(binding.phoneInput.inputFiled)
    }

    /**
     * Only the click listeners are detached, mirroring the first five lines of setListener.
     */
    override fun removeListener() {
        binding.skipBtn.setOnClickListener(null)
        binding.signInBtn.setOnClickListener(null)
        binding.signUpBtn.setOnClickListener(null)
        binding.readPolicyBtn.setOnClickListener(null)
        binding.birthDateInput.setOnClickListener(null)
    }

    override fun getViewBinding(): FragmentSignupBinding = FragmentSignupBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.signUpBtn.id -> {
                signUp()
            }

            binding.birthDateInput.id -> {
                // Clicking the date field toggles the picker, closing it if it is already showing.
                if (datePicker.isDisplaying)
                    datePicker.dismiss()
                else
                    datePicker.display()
            }

            binding.signInBtn.id -> {
                // When the back stack has nothing to pop, the whole activity is finished.
                if (!findNavController().popBackStack())
                    activity?.finish()
            }

            binding.readPolicyBtn.id -> {
                navigateSafe(SignupFragmentDirections.actionSignupFragmentToPageFragment(PageType.PRIVACY))
            }

            binding.skipBtn.id -> {
                // If the activity is not the task root, finishing it returns to the screen below
                // it. Otherwise, MainActivity is opened first so the app does not simply close.
                if (activity != null && activity?.isTaskRoot == false) {
                    activity?.finish()
                } else {
                    navigateSafe(SignupFragmentDirections.actionSignupFragmentToMainActivity())
                    activity?.finish()
                }
            }
        }
    }

    /**
     * A null date sets both the text and the tag to null. The tag is what signUp sends as the
     * birth date.
     */
    override fun onDateSelected(date: Date?) {
        binding.birthDateInput.setText(date?.formatToViewDateDefaults())
        binding.birthDateInput.tag = date?.formatToServerDateDefaults()
    }
}
