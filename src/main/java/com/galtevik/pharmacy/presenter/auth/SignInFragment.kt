/*
 * Runs the sign-in screen: it checks a phone or email plus password and hands them to
 * AuthViewModel, and it starts Google, Facebook and Apple sign-in flows. Password and Google
 * results come back through the view model's userLiveData, which authObserver turns into loading,
 * success or error handling. On success, verified users go to the main activity and others go on
 * to finish signing up. Tab position 0 means phone login and any other tab means email, a rule
 * shared by signIn and onTabSelected.
 */
package com.galtevik.pharmacy.presenter.auth

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentSinginBinding
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.auth.model.GoogleAuth
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment(), View.OnClickListener, TabLayout.OnTabSelectedListener {

    @Inject
    lateinit var googleAuth: GoogleAuth

    /**
     * Assigned in init because an AndroidX result launcher has to be registered before the
     * fragment reaches CREATED.
     */
    private val googleAuthLauncher: ActivityResultLauncher<Intent>
    /**
     * Built lazily and rebuilt on each Apple sign-in, asking the "apple.com" provider for the
     * email and name scopes.
     */
    private val provider: OAuthProvider.Builder by lazy {
        OAuthProvider.newBuilder("apple.com").apply { setScopes(listOf("email", "name")) }
    }
    private val auth by lazy { FirebaseAuth.getInstance() }

    init {
        googleAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A Google login is sent only when the account and its id are both non-null; a missing
            // display name is sent as an empty string, and any other outcome shows the Google
            // failure message.
            val account = handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(it.data))
            if (account?.id != null) initViewModel.loginWithGoogle(account.id!!, account.displayName ?: "")
            else activity?.run { showErrorMessage(getString(R.string.login_fail_google)) }
        }
    }

    override fun onCreateInit() {
        observer()
        googleSignOut()
    }

    override fun getViewBinding() = FragmentSinginBinding.inflate(layoutInflater)
    override fun initViewModel(): Lazy<AuthViewModel> = viewModels()

    /**
     * Validation stops at the first failure: on the phone tab the picker must accept the full
     * number, and on the email tab the text must not be blank. After that the password needs at
     * least 6 characters, so "12345" shows the password error and nothing is sent.
     */
    private fun signIn() {
        binding.emailInput.removeError()
        if (binding.loginTab.selectedTabPosition == 0) {
            if (!binding.countryCode.isValidFullNumber) {
                binding.phoneInput.showError(getString(R.string.phone_not_valid))
                return
            }
        } else if (binding.emailInput.inputFiled.text.isBlank()) {
            binding.emailInput.showError(getString(R.string.email_not_vailed))
            return
        }
        if (binding.passwordInput.inputFiled.text.length < 6) {
            binding.passwordInput.showError(getString(R.string.password_invaild))
        } else {
            initViewModel.login(
                // Phone logins are sent as "countryNameCode,+dialCode,number"
                if (binding.loginTab.selectedTabPosition == 0)
                    binding.countryCode.run { "${selectedCountryNameCode},${selectedCountryCodeWithPlus},${binding.phoneInput.inputFiled.text}" }
                else binding.emailInput.inputFiled.text.toString(),
                binding.passwordInput.inputFiled.text.toString()
            )
        }
    }

    private fun observer() {
        observe(initViewModel.userLiveData, ::authObserver)
    }

    /**
     * A null state matches no branch and is ignored. On SUCCESS with null data, only the loading
     * state is cleared and no navigation happens.
     */
    fun authObserver(it: IViewState<ResponseWrapper<User>>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> showLoading(true)
            CommonStatus.SUCCESS -> {
                showLoading(false)
                it?.fetchData()?.data?.let { it1 -> moveNext(it1) }
            }
            CommonStatus.ERROR -> {
                showLoading(false)
                it?.fetchError()?.message?.let { it1 ->
                    activity?.run {
                        showErrorMessage(it1)
                    }
                }
            }
        }
    }

    /**
     * Disables every login button and both text fields while a request runs, and dims the four
     * login buttons to half opacity, so a second login can't start on top of the first.
     */
    private fun showLoading(show: Boolean) {
        binding.googleBtn.isEnabled = !show
        binding.appleBtn.isEnabled = !show
        binding.facebookBtn.isEnabled = !show
        binding.signinBtn.isEnabled = !show
        binding.emailInput.inputFiled.isEnabled = !show
        binding.passwordInput.inputFiled.isEnabled = !show
        if (show) {
            binding.loadingProgress.visibility = View.VISIBLE
            binding.signinBtn.alpha = 0.5f
            binding.facebookBtn.alpha = 0.5f
            binding.appleBtn.alpha = 0.5f
            binding.googleBtn.alpha = 0.5f
        } else {
            binding.loadingProgress.visibility = View.GONE
            binding.signinBtn.alpha = 1f
            binding.facebookBtn.alpha = 1f
            binding.appleBtn.alpha = 1f
            binding.googleBtn.alpha = 1f
        }
    }

    /**
     * When this activity is the task root, the main activity is opened before this one finishes;
     * otherwise it just finishes.
     */
    private fun backPress() {
        if (activity?.isTaskRoot == true) {
            navigateSafe(SignInFragmentDirections.actionSingInFragmentToMainActivity())
            activity?.finish()
        } else
            activity?.finish()
    }

    /**
     * Unverified users stay in this activity and move to the continue-signup screen, so only
     * verified users cause finish().
     */
    private fun moveNext(user: User) {
        if (user.isVerified) {
            navigateSafe(SignInFragmentDirections.actionSingInFragmentToMainActivity())
            activity?.finish()
        } else {
            navigateSafe(SignInFragmentDirections.actionSingInFragmentToContinueSignupFragment())
        }
    }

    /**
     * Hides the keyboard before dispatching on the clicked view's id; an id that matches none of
     * the buttons does nothing.
     */
    override fun onClick(v: View?) {
        v?.hideKeypad()
        val id = v?.id
        if (id == binding.skipBtn.id) {
            backPress()
        } else if (id == binding.signupBtn.id) {
            navigateSafe(SignInFragmentDirections.fromSiginToSignup())
        } else if (id == binding.signinBtn.id) {
            signIn()
        } else if (id == binding.googleBtn.id) {
            googleAuth.signIn(googleAuthLauncher)
        } else if (id == binding.facebookBtn.id) {
            loginByFacebook()
        } else if (id == binding.appleBtn.id) {
            signInWithApple()
        } else if (id == binding.forgetPasswordBtn.id) {
            navigateSafe(SignInFragmentDirections.actionSingInFragmentToForgetPasswordFragment())
        }
    }

    override fun setListener() {
        binding.appleBtn.setOnClickListener(this)
        binding.facebookBtn.setOnClickListener(this)
        binding.googleBtn.setOnClickListener(this)
        binding.skipBtn.setOnClickListener(this)
        binding.signupBtn.setOnClickListener(this)
        binding.signinBtn.setOnClickListener(this)
        binding.forgetPasswordBtn.setOnClickListener(this)
        // Links the phone field to the country picker, so isValidFullNumber in signIn checks the
        // typed number against the selected country.
        binding.countryCode.registerCarrierNumberEditText(binding.phoneInput.inputFiled)
        binding.loginTab.addOnTabSelectedListener(this)
    }

    /**
     * Undoes setListener, except for the carrier number link, which stays in place.
     */
    override fun removeListener() {
        binding.appleBtn.setOnClickListener(null)
        binding.facebookBtn.setOnClickListener(null)
        binding.googleBtn.setOnClickListener(null)
        binding.skipBtn.setOnClickListener(null)
        binding.signupBtn.setOnClickListener(null)
        binding.signinBtn.setOnClickListener(null)
        binding.forgetPasswordBtn.setOnClickListener(null)
        binding.loginTab.removeOnTabSelectedListener(this)
    }

    private fun loginByFacebook() {
        // Logging out first clears any earlier Facebook session, so the login flow always starts
        // fresh with the view model's callback manager.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, initViewModel.getCallManager(), listOf("public_profile", "email"))
        initViewModel.initFacebookCallBack()
    }

    /**
     * When a provider flow from before is still pending, its result is only observed; otherwise a
     * new Apple flow starts on the host activity. On both paths, success and failure are only
     * logged and nothing reaches the view model.
     */
    private fun signInWithApple() {
        val pending = auth.pendingAuthResult
        if (pending != null) {
            pending.addOnSuccessListener { Timber.v("checkPending:onSuccess:$it") }.addOnFailureListener { Timber.e(it, "checkPending:onFailure") }
        } else {
            Timber.v("pending: null")
            auth.startActivityForSignInWithProvider(requireActivity(), provider.build()).addOnSuccessListener {
                Timber.v("login success")
                Timber.v("user name is %s", it.user?.displayName)
                Timber.v("user email is %s", it.user?.email)
            }.addOnFailureListener { Timber.e(it) }
        }
    }

    /**
     * A null tab counts as not position 0, so it shows the email field.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab?.position == 0) {
            binding.emailInput.toGone()
            binding.phoneGroup.toVisible()
        } else {
            binding.emailInput.toVisible()
            binding.phoneGroup.toGone()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
