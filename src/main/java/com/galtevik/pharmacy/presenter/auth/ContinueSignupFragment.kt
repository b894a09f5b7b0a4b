/*
 * Lets the user confirm a phone number and request a verification code. onCreateInit fills the
 * country picker and the input from the stored user, then observes sendCodeLiveData. The send
 * button checks the number, joins it into one string and asks the view model to send a code. On
 * success, the observer opens the verification screen with that same string, while the skip button
 * leaves the flow.
 */
package com.galtevik.pharmacy.presenter.auth

import android.view.View
import androidx.fragment.app.viewModels
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.databinding.FragmentContinueSignupBinding
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last step of signing up (and the start of VerificationActivity): sends a verification code to
 * the user's phone, then opens the code screen for that phone.
 */
@AndroidEntryPoint
class ContinueSignupFragment : Hilt_ContinueSignupFragment(),
    View.OnClickListener {

    /**
     * Holds the joined phone string from the last send, so the success navigation carries the
     * number that was sent.
     */
    private var phone = ""

    override fun getViewBinding() = FragmentContinueSignupBinding.inflate(layoutInflater)
    override fun initViewModel(): Lazy<AuthViewModel> = viewModels()

    override fun onCreateInit() {
        // The stored user holds the dial code ("+20") and the local number apart.
        initViewModel.getStoredUser().let { user ->
            user.code?.replace("+", "")?.toIntOrNull()?.let { binding.countryCode.setCountryForPhoneCode(it) }
            binding.phoneInput.inputFiled.setText(user.phone)
        }
        // Skips adding a second observer when onCreateInit runs again against the same view model.
        if (!initViewModel.sendCodeLiveData.hasObservers())
            observe(this, initViewModel.sendCodeLiveData, ::sendCodeObserver)
    }

    private fun sendCode() {
        binding.phoneInput.removeError()
        if (!binding.countryCode.isValidFullNumber) {
            binding.phoneInput.showError(getString(R.string.phone_not_valid))
            return
        }
        // For example, country "EG", dial code "+20" and input "1001234567" give
        // "EG,+20,1001234567".
        phone = binding.countryCode.run { "${selectedCountryNameCode},${selectedCountryCodeWithPlus},${binding.phoneInput.inputFiled.text}" }
        initViewModel.sendCode(phone)
    }

    private fun sendCodeObserver(state: IViewState<Any>?) {
        state?.whichState()?.let { loading(it) }
        when (state?.whichState()) {
            CommonStatus.SUCCESS -> navigateSafe(
                ContinueSignupFragmentDirections.actionContinueSignupFragmentToVerifySignupFragment(phone)
            )
            CommonStatus.ERROR -> activity?.showErrorMessage(
                state.fetchError()?.baseResponse?.message ?: state.fetchError()?.message ?: ""
            )
            else -> {}
        }
    }

    override fun setListener() {
        binding.sendCodeBtn.setOnClickListener(this)
        binding.skipBtn.setOnClickListener(this)
        binding.countryCode.registerCarrierNumberEditText(binding.phoneInput.inputFiled)
    }

    override fun removeListener() {
        binding.sendCodeBtn.setOnClickListener(null)
        binding.skipBtn.setOnClickListener(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.sendCodeBtn.id -> sendCode()
            binding.skipBtn.id -> {
                // Only when this activity is the task's root does it first navigate to the main
                // activity, so finishing doesn't leave the task empty. Otherwise it just finishes
                // and returns to whatever launched it.
                if (activity?.isTaskRoot == true)
                    navigateSafe(ContinueSignupFragmentDirections.actionContinueSignupFragmentToMainActivity())
                activity?.finish()
            }
        }
    }
}
