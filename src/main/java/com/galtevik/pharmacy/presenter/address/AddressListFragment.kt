/*
 * Shows the user's saved addresses and leads on to viewing or creating one. onCreateInit attaches
 * the adapter, asks the view model for addresses, then observes userAddressesObserver. Each
 * emitted state goes to userAddressObserver, which toggles the loading animation, fills the
 * adapter, shows the empty group or shows an error dialog whose retry asks again. Click listeners
 * are attached in setListener and cleared in removeListener, and both item taps and button taps
 * leave through navigateSafe.
 */
package com.galtevik.pharmacy.presenter.address

import android.view.View
import androidx.fragment.app.viewModels
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentAddressListBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.address.list.AddressAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressListFragment :
    Hilt_AddressListFragment<AddressViewModel, FragmentAddressListBinding>(),
    OnItemClicked,
    View.OnClickListener {
    override fun getViewBinding() = FragmentAddressListBinding.inflate(layoutInflater)

    /**
     * The view model is scoped to this fragment's own ViewModelStore through viewModels().
     */
    override fun initViewModel(): Lazy<AddressViewModel> = viewModels()

    /**
     * Created on first use in onCreateInit, and the same instance gets and loses the click
     * listener in setListener and removeListener.
     */
    private val addressAdapter by lazy { AddressAdapter() }

    override fun onCreateInit() {
        binding.addressRec.adapter = addressAdapter
        loadAddress()

        initViewModel.run {
            // Registers only when no observer is registered yet, so repeated calls to onCreateInit
            // do not handle each state twice.
            if (!userAddressesObserver.hasObservers()) observe(
                this@AddressListFragment,
                userAddressesObserver,
                ::userAddressObserver
            )
        }
    }

    override fun setListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
        binding.addAddressBtn.setOnClickListener(this)
        binding.addAddressBtn2.setOnClickListener(this)
        addressAdapter.setListener(this)
    }

    override fun removeListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.addAddressBtn.setOnClickListener(null)
        binding.addAddressBtn2.setOnClickListener(null)
        addressAdapter.setListener(null)
    }

    private fun loadAddress() {
        initViewModel.getUserAddress()
    }

    private fun userAddressObserver(state: IViewState<ResponseWrapper<List<Address>>>?) {
        // A null state or any status other than these three falls to else and changes nothing.
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.loadingProgress.run {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }

            CommonStatus.SUCCESS -> {
                binding.loadingProgress.run {
                    visibility = View.GONE
                    cancelAnimation()
                }
                // A null data list leaves the screen as it is. An empty list swaps the found group
                // for the not-found group. A non-empty list is handed to the adapter.
                state.fetchData()?.data?.run {
                    if (isNotEmpty()) {
                        addressAdapter.swipeData(this)
                    } else {
                        binding.addressNotFoundGroup.visibility = View.VISIBLE
                        binding.addressFoundGroup.visibility = View.GONE
                    }
                }
            }

            CommonStatus.ERROR -> {
                binding.loadingProgress.run {
                    visibility = View.GONE
                    cancelAnimation()
                }
                // Retry calls loadAddress again, so the observer gets a fresh LOADING then SUCCESS
                // or ERROR. Dismissing the dialog does nothing.
                showCancelableDialogError(state.fetchError(), { loadAddress() }, {})
            }

            else -> {}
        }
    }

    /**
     * Called by the adapter with any item type. Only Address items navigate, passing the tapped
     * address as the argument, and other types are ignored.
     */
    override fun <T> onClick(item: T) {
        if (item is Address) navigateSafe(
            AddressListFragmentDirections.addressListFragmentToViewAddressFragment(
                item
            )
        )
    }

    override fun onClick(view: View?) {
        // Hides the keyboard before acting, whichever view was clicked.
        view?.hideKeypad()
        when (view?.id) {
            // Both add buttons open the create screen with the default null address.
            binding.addAddressBtn.id,
            binding.addAddressBtn2.id -> {
                navigateSafe(AddressListFragmentDirections.fragmentAddressListToFragmentCreateAddress())
            }
            // The header back button defers to the activity's back handling.
            binding.mainHeader.mainHeaderView.backBtn.id -> activity?.onBackPressed()
        }
    }
}
