/*
 * Takes a phone number for password recovery. The send button checks the number, joins the country
 * name code, dial code and typed number into one string, and passes it to verifyForgetPassword.
 * The observer on sendCodeLiveData shows loading. On success it opens the verification screen with
 * isForgetPassword set to true; on error it shows the message under the phone input.
 */
package com.galtevik.pharmacy.presenter.auth

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.databinding.FragmentForgetPasswordBinding
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Forgotten password: checks the phone on the server, which sends it a code, then opens the code
 * screen in forgotten-password mode.
 */
@AndroidEntryPoint
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment(),
    View.OnClickListener {

    /**
     * Holds the last joined phone string, so the success navigation carries the number that was
     * checked.
     */
    private var phone = ""

    override fun getViewBinding() = FragmentForgetPasswordBinding.inflate(layoutInflater)
    override fun initViewModel(): Lazy<AuthViewModel> = viewModels()

    override fun onCreateInit() {
        // Observes only once, even if onCreateInit runs again.
        if (!initViewModel.sendCodeLiveData.hasObservers())
            observe(this, initViewModel.sendCodeLiveData, ::sendCodeObserver)
    }

    private fun sendCode() {
        binding.phoneInput.removeError()
        if (!binding.countryCode.isValidFullNumber) {
            binding.phoneInput.showError(getString(R.string.phone_not_valid))
            return
        }
        phone = binding.countryCode.run { "${selectedCountryNameCode},${selectedCountryCodeWithPlus},${binding.phoneInput.inputFiled.text}" }
        initViewModel.verifyForgetPassword(phone)
    }

    private fun sendCodeObserver(state: IViewState<Any>?) {
        state?.whichState()?.let { loading(it) }
        when (state?.whichState()) {
            CommonStatus.SUCCESS -> navigateSafe(
                ForgetPasswordFragmentDirections.actionForgetPasswordFragmentToVerifySignupFragment(phone, true)
            )
            // The server response's message wins over the exception's own message; if both are
            // null, null is passed to showError.
            CommonStatus.ERROR -> binding.phoneInput.showError(
                state.fetchError()?.baseResponse?.message ?: state.fetchError()?.message
            )
            else -> {}
        }
    }

    override fun setListener() {
        binding.sendCodeBtn.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.countryCode.registerCarrierNumberEditText(binding.phoneInput.inputFiled)
    }

    override fun removeListener() {
        binding.sendCodeBtn.setOnClickListener(null)
        binding.backBtn.setOnClickListener(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.sendCodeBtn.id -> sendCode()
            // popBackStack returns false when nothing is left to pop, and then the activity is
            // closed instead.
            binding.backBtn.id -> if (!findNavController().popBackStack()) activity?.finish()
        }
    }
}
