/*
 * Runs the SMS-code verification screen shown after signup or after a forgotten-password request.
 * A 60-second countdown starts when the fragment is created; when it ends, the timer text is
 * swapped for an enabled resend button. A complete code, or a confirm tap with at least four
 * characters, sends the phone number and code to AuthViewModel. The guest verify call is used when
 * the navigation argument flags a forgotten password, and the normal call otherwise. The observer
 * for each call is attached the first time it is needed, and it shows loading, success navigation
 * or an error message.
 */
package com.galtevik.pharmacy.presenter.auth

import android.content.Intent
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentVerifySignupBinding
import com.galtevik.pharmacy.domain.model.PageType
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import com.fraggjkee.smsconfirmationview.SmsConfirmationView

import dagger.hilt.android.AndroidEntryPoint

import kotlin.Lazy

@AndroidEntryPoint
class VerifySignupFragment : Hilt_VerifySignupFragment(),
    SmsConfirmationView.OnChangeListener, View.OnClickListener {
    override fun initViewModel(): Lazy<AuthViewModel> = viewModels()

    /**
     * Supplies the phone number, used by every server call and navigation here, and the
     * isForgetPassword flag that picks which verify and resend calls run.
     */
    private val arg: VerifySignupFragmentArgs by navArgs()

    /**
     * Counts down 60000 ms with a tick each second. For example, millisUntilFinished 45000 gives
     * second 45 and min 0, so the text gets "00" and "45". Integer division truncates, so 59500
     * shows as 00:59.
     */
    val counter: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val second = (millisUntilFinished / 1000) % 60
            val secondDisplay = if(second > 9) "$second" else "0$second"
            val min = (millisUntilFinished / 60000) % 60
            val minDisplay = if(min > 9) "$min" else "0$min"
            binding.timerTv.text = getString(R.string.counter_down_timer,minDisplay,secondDisplay)
        }

        // Enables the resend button with the blue tint and replaces the timer text with it, so a
        // new code can be requested only after the full countdown.
        override fun onFinish() {
            binding.sendCodeBtn.apply {
                isEnabled = true
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.blue_chill
                    )
                )
            }
            binding.sendCodeBtn.toVisible()
            binding.timerTv.toGone()
        }
    }

    override fun onCreateInit() {
        // Cancelling first makes the countdown always restart from the full 60 s when this runs
        // again.
        counter.cancel()
        counter.start()
    }

    override fun setListener() {
        binding.smsCodeView.onChangeListener = this
        binding.sendCodeBtn.setOnClickListener(this)
        binding.confirmBtn.setOnClickListener(this)
        binding.skipBtn.setOnClickListener(this)
        binding.readPolicyBtn.setOnClickListener(this)
    }

    /**
     * The counter is cancelled here as well, so its callbacks stop touching binding and
     * requireActivity() once listeners are removed.
     */
    override fun removeListener() {
        binding.smsCodeView.onChangeListener = null
        binding.sendCodeBtn.setOnClickListener(null)
        binding.confirmBtn.setOnClickListener(null)
        binding.skipBtn.setOnClickListener(null)
        binding.readPolicyBtn.setOnClickListener(null)
        counter.cancel()
    }

    override fun getViewBinding(): FragmentVerifySignupBinding
            = FragmentVerifySignupBinding.inflate(layoutInflater)

    private fun checkVerifyCode() {
        // An empty or short code (under 4 characters) only shows the error and sends nothing. Any
        // code of 4 or more characters is submitted.
        if (binding.smsCodeView.enteredCode.length < 4) {
            binding.errorView.apply {
                text = getString(R.string.verify_code_lenght_error)
                visibility = View.VISIBLE
            }
        } else {
            sendVerfyCode()
        }
    }

    /**
     * Any edit hides a visible error. A complete code enables the send button with the blue tint
     * and is submitted at once, without a confirm tap. An incomplete code greys the button out and
     * disables it.
     */
    override fun onCodeChange(code: String, isComplete: Boolean) {
        if (binding.errorView.isVisible) binding.errorView.visibility = View.GONE
        if (isComplete) {
            binding.sendCodeBtn.apply {
                isEnabled = true
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.blue_chill
                    )
                )
            }
            sendVerfyCode()
        } else {
            binding.sendCodeBtn.apply {
                isEnabled = false
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray
                    )
                )
            }
        }
    }

    private fun sendVerfyCode() {
        if (arg.isForgetPassword) {
            with(initViewModel) {
                // The observer is attached only while the LiveData has no active observer, so
                // repeated submissions do not stack duplicate callbacks.
                if (!verifyCodeGuestLiveData.hasActiveObservers()) {
                    observe(this@VerifySignupFragment, verifyCodeGuestLiveData, ::verifyCodeGuestObserver)
                }
                verifyCodeGuest(arg.phone, binding.smsCodeView.enteredCode)
            }
        } else {
            with(initViewModel) {
                if (!verifyCodeLiveData.hasActiveObservers()) {
                    observe(this@VerifySignupFragment, verifyCodeLiveData, ::verifyCodeObserver)
                }
                verifyCode(arg.phone, binding.smsCodeView.enteredCode)
            }
        }
    }

    /**
     * Forwards every non-null state to loading(). Success either opens the change-password screen
     * or leaves the flow. Error shows a message in errorView.
     */
    fun verifyCodeObserver(it: IViewState<ResponseWrapper<User>>?) {
        it?.whichState()?.let { s -> loading(s) }
        if (it?.whichState() == CommonStatus.SUCCESS) {
            if (arg.isForgetPassword) {
                navigateSafe(
                    VerifySignupFragmentDirections.actionVerifySignupFragmentToChangePasswordFragment(
                        arg.phone
                    )
                )
            } else {
                // Open the main screen only when this activity is the last one in the task
                if (this@VerifySignupFragment.activity?.isTaskRoot == true) {
                    navigateSafe(VerifySignupFragmentDirections.actionVerifySignupFragmentToMainActivity())
                }
                // Runs whether or not the main activity was opened, so when this activity is not
                // the task root, the user returns to the activity below it.
                this@VerifySignupFragment.activity?.finish()
            }
        } else if (it?.whichState() == CommonStatus.ERROR) {
            binding.errorView.apply {
                // Uses the server's baseResponse message first, then the error's own message, then
                // the default verify_code_error string.
                text = it?.fetchError()?.baseResponse?.message ?: it?.fetchError()
                    ?.message ?: getString(R.string.verify_code_error)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Mirrors verifyCodeObserver for the guest call.
     */
    fun verifyCodeGuestObserver(it: IViewState<ResponseWrapper<Any>>?) {
        it?.whichState()?.let { s -> loading(s) }
        if (it?.whichState() == CommonStatus.SUCCESS) {
            if (arg.isForgetPassword) {
                navigateSafe(
                    VerifySignupFragmentDirections.actionVerifySignupFragmentToChangePasswordFragment(
                        arg.phone
                    )
                )
            } else {
                // Open the main screen only when this activity is the last one in the task
                if (this@VerifySignupFragment.activity?.isTaskRoot == true) {
                    navigateSafe(VerifySignupFragmentDirections.actionVerifySignupFragmentToMainActivity())
                }
                this@VerifySignupFragment.activity?.finish()
            }
        } else if (it?.whichState() == CommonStatus.ERROR) {
            binding.errorView.apply {
                // Unlike the non-guest observer, this falls straight back to the default string
                // when there is no baseResponse message.
                text = it?.fetchError()?.baseResponse?.message ?: getString(R.string.verify_code_error)
                visibility = View.VISIBLE
            }
        }
    }



    override

    /**
     * Dispatches on the clicked view's id. Confirm validates the code length before sending.
     * Resend requests a new code and restarts the timer. Skip opens MainActivity and finishes this
     * activity. Read-policy opens the privacy page.
     */
    fun onClick(v: View?) {
        val clickedId = v?.id
        if(clickedId == binding.confirmBtn.id){
            checkVerifyCode()
        }else if(clickedId == binding.sendCodeBtn.id){
            // Asks for a new code, hides the resend button and shows the timer again. start()
            // restarts the full 60 s countdown.
            if (arg.isForgetPassword) initViewModel.verifyForgetPassword(arg.phone) else initViewModel.sendCode(arg.phone)
            v?.toGone()
            binding.timerTv.toVisible()
            counter.start()
        }else if(clickedId == binding.skipBtn.id){
            // Skipping starts MainActivity directly rather than through navigation, then closes
            // the current activity.
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            this.activity?.finish()
        }else if(clickedId == binding.readPolicyBtn.id){
            navigateSafe(VerifySignupFragmentDirections.actionVerifySignupFragmentToPageFragment(PageType.PRIVACY))
        }
    }

}
