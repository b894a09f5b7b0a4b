/*
 * Shows delivery time slots in a bottom sheet, writes the tapped slot into the CheckoutViewModel
 * shared with the host activity, and then closes. The list is filled once from the value
 * deliveryTimesLiveData holds at setup and is not observed. If nothing has loaded yet, the sheet
 * opens empty.
 */
package com.galtevik.pharmacy.presenter.checkout.bottomsheet

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.databinding.FragmentSelectTimesBinding
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.presenter.checkout.CheckoutViewModel
import com.galtevik.pharmacy.presenter.checkout.list.TimesAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy

@AndroidEntryPoint
class SelectTimesFragment : Hilt_SelectTimesFragment(),
    OnItemClicked {
    /**
     * Created on first access in onCreateInit. Row taps come back to this fragment through
     * OnItemClicked.
     */
    private val timesAdapter by lazy { TimesAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun getViewBinding(): FragmentSelectTimesBinding =
        FragmentSelectTimesBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<CheckoutViewModel> =
        activityViewModels()

    override fun onCreateInit() {
        binding.timesRec.adapter = timesAdapter

        initViewModel.deliveryTimesLiveData.value?.fetchData()?.data?.let { times ->
            timesAdapter.updateData(times)
        }
    }

    override fun <T> onClick(item: T) {
        // Taps that deliver anything other than a DeliveryTimes are ignored, and the sheet stays
        // open.
        when (item) {
            is DeliveryTimes -> {
                initViewModel.setSelectTime(item)
                dismiss()
            }
        }
    }
}
