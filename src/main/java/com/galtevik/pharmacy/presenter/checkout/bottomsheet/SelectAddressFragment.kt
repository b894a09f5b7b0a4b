/*
 * Shows the user's saved addresses in a bottom sheet and records the chosen one in the
 * CheckoutViewModel shared with the host activity. The list is filled once from whatever
 * userAddressesLiveData holds at setup. It is not observed here, so addresses loaded later do not
 * appear. Picking an address from the current store selects it and closes the sheet. Picking one
 * from another store asks for confirmation, then selects it and restarts the app at MainActivity.
 */
package com.galtevik.pharmacy.presenter.checkout.bottomsheet

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.databinding.FragmentSelectAddressBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.address.CreateAddressActivity
import com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel
import com.galtevik.pharmacy.presenter.checkout.list.SelectionAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy

@AndroidEntryPoint
class SelectAddressFragment : Hilt_SelectAddressFragment(),
    OnItemClicked {
    /**
     * Built on first access in onCreateInit. Taps on its rows come back to this fragment's
     * onClick.
     */
    private val addressAdapter by lazy { SelectionAdapter<Address>(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom sheet theme must be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun getViewBinding(): FragmentSelectAddressBinding =
        FragmentSelectAddressBinding.inflate(layoutInflater)

    /**
     * activityViewModels returns the activity-scoped instance, so a selection made here is visible
     * to the checkout screen and the other sheets.
     */
    override fun initViewModel(): Lazy<CheckoutViewModel> =
        activityViewModels()

    override fun onCreateInit() {
        binding.timesRec.adapter = addressAdapter

        binding.title.text = getString(R.string.select_Address)

        initViewModel.userAddressesLiveData.value?.fetchData()?.data?.let { address ->
            addressAdapter.updateSelection(
                address
            )
        }

        binding.addNewAddress.setOnClickListener {
            // Clears the current selection before leaving to create a new address, so no earlier
            // address stays selected.
            initViewModel.selectedAddress.value = null
            startActivity(Intent(requireActivity(), CreateAddressActivity::class.java))
            dismiss()
        }
    }

    override fun <T> onClick(item: T) {
        // Taps on other item types are ignored. For an Address, storeId must be set, because the
        // !! below throws on null.
        when (item) {
            is Address -> {
                // An address from another store needs the app to restart from home
                if (initViewModel.isTheSameStore(item.storeId!!))
                {
                    initViewModel.setSelectAddress(item)
                    dismiss()
                } else
                {
                    // The address is stored only if the user confirms. Cancelling keeps the
                    // previous selection and leaves the sheet open.
                    DialogUtils.showGenericActionPopup(
                        context = requireActivity(),
                        actionName = getString(R.string.go_to_home),
                        retryListener = {
                            initViewModel.setSelectAddress(item)
                            moveToHome()
                        },
                        cancelListener = {},
                        title = getString(R.string.store_changed_error_title),
                        message = getString(R.string.store_changed_error_message),
                        isCancelable = true,
                        icon = R.drawable.ic_change_store
                    )
                }
            }
        }
    }


    private fun moveToHome()
    {
        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK drops every activity in the task and starts
            // MainActivity as the only root, so no checkout screens remain on the back stack.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)

        // If the fragment is no longer attached, activity is null and nothing is finished.
        activity?.finish()
    }

}
