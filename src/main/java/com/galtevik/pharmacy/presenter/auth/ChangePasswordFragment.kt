/*
 * Lets the user set a new password for a phone number received through navigation, or skip
 * straight to the main screen. The confirm button first checks the length and the match locally.
 * It then subscribes once to the view model's forgetPasswordLiveData and asks for the change. The
 * observer shows loading, restarts the auth screen on success, or offers a retry dialog on error.
 * Click listeners are attached and detached through the base fragment's setListener and
 * removeListener hooks.
 */
package com.galtevik.pharmacy.presenter.auth

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentChangePasswordBinding
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment<FragmentChangePasswordBinding, AuthViewModel>(), View.OnClickListener {
    /**
     * Holds the phone number passed by navigation, which identifies the account whose password is
     * changed.
     */
    private val args by navArgs<ChangePasswordFragmentArgs>()

    override fun getViewBinding() = FragmentChangePasswordBinding.inflate(layoutInflater)
    override fun initViewModel() = viewModels<AuthViewModel>()

    override fun onCreateInit() {
        // Re-checks the match on each edit of the confirm field; a mismatch shows an error, and a
        // match leaves the field as it is.
        binding.confirmPasswordInput.inputFiled.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.passwordInput.inputFiled.text.toString() != s?.toString()) {
                    binding.confirmPasswordInput
                            .showError(getString(R.string.password_not_matched))
                }
            }

        })
    }

    override fun setListener() {
        binding.apply {
            skipBtn.setOnClickListener(this@ChangePasswordFragment)
            confirmBtn.setOnClickListener(this@ChangePasswordFragment)
        }
    }

    override fun removeListener() {
        binding.apply {
            skipBtn.setOnClickListener(null)
            confirmBtn.setOnClickListener(null)
        }
    }

    fun changePassword() {
        // Six characters is the minimum; for example, a five-character entry shows the length
        // error and returns before any request is sent.
        if (binding.passwordInput.inputFiled.text.length < 6) {
            binding.passwordInput
                    .showError(getString(R.string.password_length_error))
            return
        }
        // The match is checked again on submit because the watcher reacts only to edits of the
        // confirm field.
        if (binding.passwordInput.inputFiled.text.toString() != binding.confirmPasswordInput.inputFiled.text.toString()) {
            binding.confirmPasswordInput
                    .showError(getString(R.string.password_not_matched))
            return
        }


        with(initViewModel) {
            // The guard stops a second tap or a retry from adding another observer, which would
            // handle the same result twice.
            if (!forgetPasswordLiveData.hasActiveObservers())
                observe(this@ChangePasswordFragment, forgetPasswordLiveData) { changePasswordObserver(it) }

            changePassword(args.phone, binding.passwordInput.inputFiled.text.toString())
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.skipBtn.id -> {
                // CLEAR_TASK combined with NEW_TASK drops the current task, so pressing back
                // cannot return to this screen.
                startActivity(Intent(requireActivity(), MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
                activity?.finish()
            }
            binding.confirmBtn.id -> changePassword()
        }
    }


    /**
     * A null state, or any status not listed here, falls through the when and does nothing.
     */
    fun changePasswordObserver(it: IViewState<ResponseWrapper<String>>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> loading(true)
            CommonStatus.SUCCESS -> {
                loading(false)
                // On success the task restarts at AuthActivity, discarding this flow.
                startActivity(Intent(requireActivity(), AuthActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
                activity?.finish()
            }
            CommonStatus.ERROR -> {
                loading(false)
                // Retry calls changePassword again, which re-validates the inputs and reuses the
                // existing observer; dismissing the dialog does nothing.
                showCancelableDialogError(it.fetchError(), { changePassword() }, {})
            }
        }
    }


}
