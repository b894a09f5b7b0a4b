/*
 * Shows the user's order list. On creation it attaches the adapter, asks the view model for the
 * order page and observes the resulting list state. Each LOADING, SUCCESS or ERROR state switches
 * between the progress animation, the empty-state group and the list, and an error offers a retry
 * that repeats the same request. Listeners for the two navigation buttons, pull-to-refresh and
 * order taps are attached in setListener and cleared in removeListener.
 */
package com.galtevik.pharmacy.presenter.orders

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentMyOrdersBinding
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.orders.list.OrderAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyOrdersFragment : Hilt_MyOrdersFragment(),
    View.OnClickListener, OnItemClicked {
    private val orderAdapter: OrderAdapter by lazy {
        OrderAdapter()
    }

    override fun getViewBinding(): FragmentMyOrdersBinding =
        FragmentMyOrdersBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<OrderViewModel> = viewModels()

    override fun onCreateInit() {
        binding.orderRec.adapter = orderAdapter
        loadData()
        observerData()
    }

    private fun loadData() {
        initViewModel.getOrderPageRequest()
    }

    private fun observerData() {
        observe(
            initViewModel.getOrderListObserver()
        ) { observeList(it) }
    }

    private fun observeList(viewState: IViewState<ResponseWrapper<List<Order>>>?) {
        viewState ?: return
        when (viewState.whichState()) {
            CommonStatus.LOADING -> {
                // The swipe spinner is stopped as soon as loading begins, so the full-screen
                // progress view is the only indicator shown.
                binding.swapLayout.isRefreshing = false
                showLoading(true)
            }
            CommonStatus.SUCCESS -> {
                showLoading(false)
                // A null list and an empty list are treated alike: both show the empty-state group
                // and leave the adapter's contents unchanged.
                if (viewState.fetchData()?.data?.isEmpty() == true || viewState.fetchData()?.data == null) {
                    binding.emptyOrderListGroup.visibility = View.VISIBLE
                } else {
                    binding.emptyOrderListGroup.visibility = View.GONE
                    viewState.fetchData()?.data?.let {
                        // The statuses are handed over before the list, so rows bound from the new
                        // data see the current status values.
                        orderAdapter.setOrderStatus(initViewModel.getOrderStatues())
                        orderAdapter.updateList(it)
                    }
                }
            }
            CommonStatus.ERROR -> {
                showLoading(false)
                // The first callback retries by re-running the same page request; the second does
                // nothing.
                showDialogError(viewState.fetchError(), { loadData() }, {})
            }
        }
    }

    override fun setListener() {
        binding.goToHomeBtn.setOnClickListener(this)
        binding.goToCategoriesBtn.setOnClickListener(this)
        binding.swapLayout.setOnRefreshListener { loadData() }
        orderAdapter.setListener(this)
    }

    override fun removeListener() {
        binding.goToHomeBtn.setOnClickListener(null)
        binding.goToCategoriesBtn.setOnClickListener(null)
        binding.swapLayout.setOnRefreshListener(null)
        orderAdapter.setListener(null)
    }

    override fun onClick(v: View?) {
        // The keypad is hidden for any clicked view, before the id is checked.
        v?.hideKeypad()
        when (v?.id) {
            binding.goToHomeBtn.id -> {
                navigateSafe(R.id.home_dest)
            }
            binding.goToCategoriesBtn.id -> {
                navigateSafe(R.id.category_dest)
            }
        }
    }

    /**
     * This is the adapter's item callback. Only Order items are acted on, and an order whose id is
     * null is ignored rather than opened.
     */
    override fun <T> onClick(item: T) {
        when (item) {
            is Order -> {
                item.id?.let {
                    navigateSafe(
                        MyOrdersFragmentDirections.actionMyOrderDestToOrderDetailsFragment(
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * Loading hides the empty group and makes the list invisible, so it keeps its layout space.
     * Finishing shows the list again and stops the animation; the caller then decides whether the
     * empty group is visible.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            if (binding.emptyOrderListGroup.isVisible)
                binding.emptyOrderListGroup.toGone()
            binding.orderRec.toInVisible()
            binding.loadingProgress.playAnimation()
            binding.loadingProgress.visibility = View.VISIBLE
        } else {
            binding.orderRec.toVisible()
            binding.loadingProgress.cancelAnimation()
            binding.loadingProgress.visibility = View.GONE
        }
    }
}
