/*
 * Shows the "More" menu: a profile summary when a user is registered, otherwise a sign-in prompt,
 * and routes each tapped menu view to navigation, a language switch, sharing, logout, a store
 * change or live chat. onCreateInit sets the language label and the store button and subscribes to
 * chat-token results. onResume picks the signed-in or signed-out layout and, for a registered
 * user, requests the user data and observes it. Logout and chat call the view model, and the
 * results arrive in observers that update loading, open another activity, or show an error dialog
 * whose retry repeats the same step.
 */
package com.galtevik.pharmacy.presenter.more

import android.content.Intent
import android.provider.Settings
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.dialog.DialogFactory
import com.galtevik.pharmacy.common.dialog.DialogType
import com.galtevik.pharmacy.common.extention.changeLanguage
import com.galtevik.pharmacy.common.extention.goTo
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.shareApp
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.image_loading.loadFromUrlWithTransformation
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogStartChatBinding
import com.galtevik.pharmacy.databinding.FragmentMoreBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.CompanyType
import com.galtevik.pharmacy.domain.model.PageType
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.network.Resource
import com.galtevik.pharmacy.presenter.chat.LiveChatActivity
import com.galtevik.pharmacy.presenter.market_place.MarketPlaceActivity
import com.galtevik.pharmacy.presenter.splash.SplashActivity
import com.yariksoffice.lingver.Lingver

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(), View.OnClickListener {

    /**
     * Injected company settings: companyType decides whether the change-store button is shown,
     * hasLoyalty decides whether points are shown, and the object is passed to shareApp.
     */
    @Inject
    lateinit var company: Company

    override fun initViewModel(): Lazy<ProfileViewModel> = viewModels()

    override fun getViewBinding(): FragmentMoreBinding = FragmentMoreBinding.inflate(layoutInflater)

    override fun onCreateInit() {
        // The label names the language the button switches to: a current language of "en" gives
        // "AR", and any other value gives "EN".
        binding.languageBtn.text = getString(
            R.string.change_language_replace_value,
            if (Lingver.getInstance().getLanguage() == "en") {
                "AR"
            } else {
                "EN"
            }
        )

        // Only made visible here, so for other company types the button keeps its layout default.
        if (company.companyType == CompanyType.MARKET_PLACE) {
            binding.changeStoreBtn.toVisible()
        }

        // Subscribed once at creation so that every result of getChatToken, from either branch of
        // startLiveChat, reaches startChatObserver.
        observe(this, initViewModel.openChatObserver, ::startChatObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from sign-in or profile editing reloads the user
        // data or switches to the signed-out layout.
        if (initViewModel.hasUserRegistered()) {
            initViewModel.getUserData()
            observe(this@MoreFragment, initViewModel.userObserver, ::userDataObserver)
        } else {
            // Signed-out layout: hides the user groups and shows only the sign-in view.
            binding.signUserGroup.visibility = View.GONE
            binding.userInfoView.visibility = View.GONE
            binding.signinView.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        binding.languageBtn.setOnClickListener(this)
        binding.retryUserInfoBtn.setOnClickListener(this)
        binding.myAddressBtn.setOnClickListener(this)
        binding.favouriteBtn.setOnClickListener(this)
        binding.AboutUsBtn.setOnClickListener(this)
        binding.termsBtn.setOnClickListener(this)
        binding.privacyBtn.setOnClickListener(this)
        binding.signOutBtn.setOnClickListener(this)
        binding.signInBtn.setOnClickListener(this)
        binding.editeProfileBtn.setOnClickListener(this)
        binding.myInsurance.setOnClickListener(this)
        binding.shareAppBtn.setOnClickListener(this)
        binding.loyaltyView.setOnClickListener(this)
        binding.ticketBtn.setOnClickListener(this)
        binding.changeStoreBtn.setOnClickListener(this)
        binding.chatBtn.setOnClickListener(this)
    }

    /**
     * Mirrors setListener view for view, so a view added there must also be cleared here.
     */
    override fun removeListener() {
        binding.languageBtn.setOnClickListener(null)
        binding.retryUserInfoBtn.setOnClickListener(null)
        binding.myAddressBtn.setOnClickListener(null)
        binding.favouriteBtn.setOnClickListener(null)
        binding.AboutUsBtn.setOnClickListener(null)
        binding.termsBtn.setOnClickListener(null)
        binding.privacyBtn.setOnClickListener(null)
        binding.signOutBtn.setOnClickListener(null)
        binding.signInBtn.setOnClickListener(null)
        binding.editeProfileBtn.setOnClickListener(null)
        binding.myInsurance.setOnClickListener(null)
        binding.shareAppBtn.setOnClickListener(null)
        binding.loyaltyView.setOnClickListener(null)
        binding.ticketBtn.setOnClickListener(null)
        binding.changeStoreBtn.setOnClickListener(null)
        binding.chatBtn.setOnClickListener(null)
    }

    /**
     * The keypad is hidden for any tap. Ids that match no branch fall through without action.
     */
    override fun onClick(p0: View?) {
        p0?.hideKeypad()

        when (p0?.id) {

            binding.languageBtn.id -> {
                activity?.changeLanguage()
            }

            binding.retryUserInfoBtn.id -> {
                // The retry button hides itself, and userDataObserver shows it again if the reload
                // ends in ERROR.
                p0?.visibility = View.GONE
                initViewModel.getUserData()
            }

            binding.myAddressBtn.id -> {
                navigateSafe(MoreFragmentDirections.actionMoreDestToAddressActivity())
            }

            binding.AboutUsBtn.id -> {
                navigateSafe(MoreFragmentDirections.actionMoreDestToPageFragment(PageType.ABOUT))
            }

            binding.termsBtn.id -> {
                navigateSafe(MoreFragmentDirections.actionMoreDestToPageFragment(PageType.TERMS))
            }

            binding.privacyBtn.id -> {
                navigateSafe(MoreFragmentDirections.actionMoreDestToPageFragment(PageType.PRIVACY))
            }

            binding.signOutBtn.id -> {
                logout()
            }

            binding.favouriteBtn.id -> {
                navigateSafe(MoreFragmentDirections.moreToFavouite())
            }

            binding.signInBtn.id -> {
                navigateSafe(MoreFragmentDirections.actionMoreDestToAuthActivity())
            }

            binding.editeProfileBtn.id -> {
                // Passes the user from the observer's latest value. It is null when no value is
                // held.
                val data = initViewModel.userObserver.value?.fetchData()?.data
                navigateSafe(
                    MoreFragmentDirections.actionMoreDestToProfileFragment(
                        data
                    )
                )
            }

            binding.myInsurance.id -> {
                navigateSafe(MoreFragmentDirections.actionMoreDestToInsuranceCardActivity())
            }

            binding.shareAppBtn.id -> {
                activity?.shareApp(company)
            }

            binding.loyaltyView.id -> {
                navigateSafe(MoreFragmentDirections.actionMoreDestToRewardActivity())
            }

            binding.ticketBtn.id -> {
                navigateSafe(MoreFragmentDirections.actionMoreDestToTicketActivity())
            }

            binding.changeStoreBtn.id -> {
                // Finishing the hosting activity after starting the marketplace means Back does
                // not return to this screen.
                startActivity(Intent(requireActivity(), MarketPlaceActivity::class.java))
                activity?.finish()
            }

            binding.chatBtn.id -> {
                startLiveChat()
            }
        }
    }

    /**
     * The stored user is read on the IO dispatcher, and the dialog is shown on Main. When the user
     * is missing or has a blank name or phone, the dialog collects them. Otherwise the phone
     * argument is built as the code without "+", a comma, then the phone: code "+966" and phone
     * "5551234" give "966,5551234".
     */
    private fun startLiveChat() {
        lifecycleScope.launch(Dispatchers.IO) {
            val user = initViewModel.getUserDataLocal()
            // Ask for name and phone when the stored profile lacks them
            if (user?.name.isNullOrBlank() || user?.phone.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    DialogUtils.showStartChatDialog(
                        requireActivity(),
                        DialogStartChatBinding.inflate(layoutInflater)
                    ) { name, phone ->
                        initViewModel.getChatToken(name, phone)
                    }
                }
            } else {
                // The !! operators hold because this branch is reached only when both name and
                // phone are non-blank.
                initViewModel.getChatToken(user?.name!!, "${user.code?.replace("+", "")},${user.phone!!}")
            }
        }
    }

    private fun logout() {
        // Confirming runs performLogout, and cancelling does nothing.
        DialogFactory.createDialog(DialogType.LOGOUT)
            .showDialog(requireContext(), {
                performLogout()
            }, {

            })
    }

    private fun performLogout() {
        // The observer is attached only when none is active, so a retry from the error dialog does
        // not register a second one. The device ANDROID_ID is passed to logoutUser.
        if (!initViewModel.logoutObserver.hasActiveObservers()) observe(
            this,
            initViewModel.logoutObserver,
            ::logoutObserver
        )
        initViewModel.logoutUser(
            Settings.Secure.getString(
                activity?.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
    }

    private fun logoutObserver(it: IViewState<ResponseAuth>?) {
        // The loading indicator follows every state, including LOADING.
        it?.whichState()?.let { state -> loading(state) }
        if (it?.whichState() == CommonStatus.SUCCESS) {
            val intent = Intent(requireActivity(), SplashActivity::class.java)
            // NEW_TASK with CLEAR_TOP starts the splash screen, and finish() closes this activity
            // so the signed-in screens are left behind.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activity?.finish()
        } else if (it?.whichState() == CommonStatus.ERROR) {
            // Retry calls performLogout again, which reuses the observer that is already attached.
            showCancelableDialogError(it.fetchError(), {
                performLogout()
            }, {

            })
        }
    }

    private fun userDataObserver(it: IViewState<ResponseWrapper<User>>?) {
        // LOADING shows the progress bar, SUCCESS fills the profile views, ERROR shows the retry
        // button, and null or other states are ignored.
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                binding.userLoadingProgress.visibility = View.VISIBLE
            }

            CommonStatus.SUCCESS -> {
                // If the response carries no user, the progress bar is hidden but the views keep
                // their previous layout.
                it.fetchData()?.data?.let { it1 -> updateUserViewData(it1) }
                binding.userLoadingProgress.visibility = View.GONE
            }

            CommonStatus.ERROR -> {
                binding.retryUserInfoBtn.visibility = View.VISIBLE
                binding.userLoadingProgress.visibility = View.GONE
            }

            else -> {}
        }
    }

    private fun updateUserViewData(it: User) {
        binding.profileName.text = it.name
        // The image is loaded only when non-null, and ic_profile is passed for both drawable
        // arguments.
        it.image.let { image ->
            image?.let {
                binding.profileImage.loadFromUrlWithTransformation(
                    image,
                    R.drawable.ic_profile,
                    R.drawable.ic_profile
                )
            }
        }
        // Switches to the signed-in layout, the reverse of the signed-out branch in onResume.
        binding.signUserGroup.visibility = View.VISIBLE
        binding.userView.visibility = View.VISIBLE
        binding.userInfoView.visibility = View.VISIBLE
        binding.signinView.visibility = View.GONE
        // Points are shown only when hasLoyalty equals exactly 1, using the view model's
        // userPoints as text.
        if (company.hasLoyalty == 1) {
            binding.loyaltyView.text = initViewModel.userPoints.toString()
            binding.loyaltyView.toVisible()
        }
    }

    /**
     * loading is set for every resource, and a Loading resource returns early. Success opens
     * LiveChatActivity. Error offers a retry that reruns startLiveChat, which reads the stored
     * user again.
     */
    private fun startChatObserver(it: Resource<ResponseAuth>) {
        val isLoading = it is Resource.Loading
        loading(isLoading)
        if (isLoading) return
        if (it is Resource.Success) {
            activity?.goTo(LiveChatActivity::class.java)
        } else if (it is Resource.Error) {
            showCancelableDialogError(it.exception, {
                startLiveChat()
            }, {
            })
        }
    }

}
