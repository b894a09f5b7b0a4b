/*
 * Shows reward points and their history. initOnCreate fills the header, the points and their cash
 * value from getUserPointsFromLocal and getUserPointsCashFromLocal, attaches the adapter and
 * starts the history request. initObservables sends each state of pointsHistoryObserver to
 * historyObserver, which toggles the progress bar, swaps the list data into the adapter or shows
 * an error dialog whose retry repeats the request.
 */
package com.galtevik.pharmacy.presenter.reward

import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.extention.getPriceWithCurrency
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.ActivityRewardBinding
import com.galtevik.pharmacy.domain.model.Loyalty
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.reward.list.LoyaltyAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The more tab's points entry: the customer's loyalty points, what they are worth, and their
 * history.
 */
@AndroidEntryPoint
class RewardActivity : Hilt_RewardActivity() {

    /**
     * Read in initOnCreate to format the cash amount, and lateinit makes any read before injection
     * throw.
     */
    @Inject
    lateinit var currency: String

    /**
     * Made on first access in initOnCreate; the same instance receives every later swapData.
     */
    private val adapter by lazy { LoyaltyAdapter() }

    override fun getViewBinding(): ActivityRewardBinding = ActivityRewardBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<out BaseViewModel> = RewardViewModel::class.java

    override fun initOnCreate() {
        binding.mainHeader.mainHeaderView.title.text = getString(R.string.rewards)
        binding.points.text = getString(R.string.reward_points, viewModel.getUserPointsFromLocal())
        binding.cash.text = getString(
            R.string.reward_cash,
            binding.cash.getPriceWithCurrency(currency, viewModel.getUserPointsCashFromLocal())
        )
        binding.historyRec.adapter = adapter
        viewModel.getPointsHistory()
    }

    override fun setListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener { finish() }
    }

    override fun removeListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
    }

    override fun initObservables() {
        observe(viewModel.pointsHistoryObserver, ::historyObserver)
    }

    private fun historyObserver(state: IViewState<ResponseWrapper<List<Loyalty>>>?) {
        // A null state goes through the safe call to the else branch and leaves the screen
        // unchanged.
        when (state?.whichState()) {
            CommonStatus.LOADING -> binding.loadingProgress.toVisible()
            CommonStatus.SUCCESS -> {
                binding.loadingProgress.toGone()
                // A null body or null data keeps the current list instead of clearing it.
                state.fetchData()?.data?.let { adapter.swapData(it) }
            }
            CommonStatus.ERROR -> {
                binding.loadingProgress.toGone()
                // The retry lambda sends the history request again, and the empty second lambda
                // means cancelling runs no code here.
                showCancelableDialogError(state.fetchError(), { viewModel.getPointsHistory() }, {})
            }
            else -> {}
        }
    }
}
