/*
 * Shows the child categories of the category passed in this screen's navigation arguments, with an
 * extra first entry that stands for the parent category itself. onCreateInit attaches the adapter,
 * sets the header title and calls loadData. loadData runs again on pull-to-refresh and on error
 * retry. It registers the view-model observer once and requests the sub-categories on every call.
 * categoryLiveData turns each state into the loading animation, a list update or an error dialog.
 * Tapping a category opens its product list when it has no children, or another copy of this
 * screen when it does.
 */
package com.galtevik.pharmacy.presenter.category

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.goToScanBarcode
import com.galtevik.pharmacy.common.extention.goToSearch
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentSubCategoryBinding
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.category.list.SubCategoryAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubCategoryFragment : Hilt_SubCategoryFragment(),
    OnItemClicked,
    View.OnClickListener {
    private val subCategoryAdapter by lazy { SubCategoryAdapter(this) }
    private val arg by navArgs<SubCategoryFragmentArgs>()
    /**
     * Set on the first loadData call so that later refreshes and retries do not register the same
     * observer again.
     */
    private var isCategoryObserved = false

    override fun onCreateInit() {
        binding.subCategoryRec.adapter = subCategoryAdapter

        initMainView()

        loadData()
    }

    private fun initMainView() {
        binding.mainHeader.mainHeaderView.title.text = arg.category?.name
    }

    override fun setListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.searchView.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.scanBtn.setOnClickListener(this)

        binding.swipeLayout.setOnRefreshListener {
            loadData()
        }
    }

    override fun removeListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.searchView.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.scanBtn.setOnClickListener(null)
        binding.swipeLayout.setOnRefreshListener(null)
    }

    /**
     * Does nothing when the argument category or its id is null, so no request is made and no
     * state arrives.
     */
    private fun loadData() {
        initViewModel.apply {
            arg.category?.id?.let {
                if (!isCategoryObserved) {
                    isCategoryObserved = true
                    // Null states are skipped; every non-null state is passed to categoryLiveData.
                    this@SubCategoryFragment.observe(getCategoryObserver()) { it?.let(::categoryLiveData) }
                }

                getSubCategory(it)
            }
        }
    }

    private fun categoryLiveData(it: IViewState<ResponseWrapper<List<Category>>>) {
        when (it.whichState()) {
            CommonStatus.LOADING -> {
                // Stops the pull-to-refresh spinner so that only the loadingProgress animation
                // shows while the request runs.
                binding.swipeLayout.isRefreshing = false
                showLoading(true)
            }

            CommonStatus.SUCCESS -> {
                showLoading(false)

                it.fetchData()?.data?.let { data ->
                    binding.subCategoryRec.post {
                        val list = data.toMutableList()
                        // Prepend an "all" entry for the parent category itself
                        arg.category?.let { category ->
                            val clone = category.copy()
                            clone.name =
                                getString(R.string.all_value, clone.name)
                            // A count of 0 makes onClick open the product list for this entry.
                            // Example: 3 children returned gives a 4-item list whose index 0 is
                            // the parent, which opens that parent's products.
                            clone.subCategoryCount = 0
                            list.add(0, clone)
                        }
                        subCategoryAdapter.updateDataList(list)
                    }
                }
            }

            CommonStatus.ERROR -> {
                showLoading(false)

                // Retry calls loadData again, which only re-requests because the observer is
                // already attached; cancelling leaves the screen.
                showCancelableDialogError(it.fetchError(), ::loadData) {
                    activity?.onBackPressed()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Items that are not a Category are ignored.
     */
    override fun <T> onClick(item: T) {
        when (item) {
            is Category -> {
                // A category with 0 sub-categories opens the product screen. Any other count,
                // including a negative one, opens this screen again for that category, so the
                // screen can nest down the tree.
                when (item.subCategoryCount) {
                    0 -> {
                        navigateSafe(
                            SubCategoryFragmentDirections.actionSubCategoryFragmentToCategoryProductFragment(
                                category = item
                            )
                        )
                    }

                    else -> {
                        navigateSafe(
                            SubCategoryFragmentDirections.subCategoryToSubCategory(
                                item
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getViewBinding(): FragmentSubCategoryBinding {
        return FragmentSubCategoryBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): Lazy<CategoryViewModel> {
        return viewModels()
    }

    override fun onClick(p0: View?) {
        // Hides the keyboard for any header click before the click is routed.
        p0?.hideKeypad()

        when (p0?.id) {
            binding.mainHeader.mainHeaderView.backBtn.id -> {
                activity?.onBackPressed()
            }

            binding.mainHeader.mainHeaderView.searchView.id -> {
                goToSearch()
            }

            binding.mainHeader.mainHeaderView.scanBtn.id -> {
                goToScanBarcode()
            }
        }
    }

    /**
     * While loading, the list is made invisible rather than gone, so its space in the layout stays
     * reserved; on finish the animation is cancelled and the list is shown again.
     */
    private fun showLoading(b: Boolean) {
        if (b) {
            binding.swipeLayout.isRefreshing = false
            binding.loadingProgress.playAnimation()
            binding.loadingProgress.visibility = View.VISIBLE
            binding.subCategoryRec.toInVisible()
        } else {
            binding.loadingProgress.cancelAnimation()
            binding.loadingProgress.visibility = View.GONE
            binding.subCategoryRec.toVisible()
        }
    }
}
