/*
 * Lets the user pick a pickup branch from a bottom sheet backed by the activity-scoped
 * CheckoutViewModel. On setup it reuses branches already in brunchesLiveData, or asks the view
 * model to load them when there are none. It then observes that same LiveData, so the list, the
 * empty animation and the retry button follow each loading, success or error state. A tap stores
 * the branch in the view model and dismisses the sheet.
 */
package com.galtevik.pharmacy.presenter.checkout.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentSelectTimesBinding
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel
import com.galtevik.pharmacy.presenter.checkout.list.SelectionAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy

@AndroidEntryPoint
class SelectBrunchesFragment : Hilt_SelectBrunchesFragment(),
    OnItemClicked {

    private val addressAdapter by lazy { SelectionAdapter<Brunch>(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun getViewBinding(): FragmentSelectTimesBinding =
        FragmentSelectTimesBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<CheckoutViewModel> =
        activityViewModels()

    override fun onCreateInit() {

        binding.title.text = getString(R.string.pickup_branch)

        binding.timesRec.adapter = addressAdapter

        // An empty list counts the same as no data, so a previously loaded empty result triggers a
        // fresh request.
        if (initViewModel.brunchesLiveData.value?.fetchData()?.data.isNullOrEmpty())
        {
            initViewModel.getCompanyBrunches()
        }
        else
        {
            initViewModel.brunchesLiveData.value?.fetchData()?.data?.let { address ->
                addressAdapter.updateSelection(
                    address
                )
            }
        }

        // LiveData delivers its current value to a new active observer. A list already shown above
        // is therefore passed to the adapter a second time.
        observe(initViewModel.brunchesLiveData, ::brunchObserver)
    }


    override fun <T> onClick(item: T) {
        when (item) {
            is Brunch -> {
                initViewModel.setSelectBrunch(item)
                dismiss()
            }
        }
    }

    private fun brunchObserver(viewState: IViewState<ResponseWrapper<List<Brunch>>>?) {
        // Every non-null state goes to loading before the views are switched.
        viewState?.whichState()?.let { loading(it) }

        when (viewState?.whichState()) {
            CommonStatus.LOADING -> {
                // A new load hides the retry button and the empty animation left over from an
                // earlier result.
                binding.tryAgain.visibility = View.GONE
                binding.empty.visibility = View.GONE
                binding.empty.cancelAnimation()
            }
            CommonStatus.SUCCESS -> {
                // A success with a null or empty list shows the empty animation and does not touch
                // the adapter, which keeps any items it already had.
                if (viewState?.fetchData()?.data.isNullOrEmpty())
                {
                    binding.empty.playAnimation()
                    binding.empty.visibility = View.VISIBLE
                }
                else
                {
                    viewState?.fetchData()?.data?.let { address ->
                        addressAdapter.updateSelection(
                            address
                        )
                    }
                }
            }
            CommonStatus.ERROR -> {
                // Only the retry button is shown here. The empty view keeps the state it already
                // had.
                binding.tryAgain.visibility = View.VISIBLE
            }
        }
    }
}
