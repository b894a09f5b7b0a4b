/*
 * This screen lists the main categories. It asks CategoryViewModel for them on creation and on
 * pull-to-refresh. categoryLiveData renders the states that come back on the shared category
 * event, switching between a progress animation and the list. A tapped category opens either the
 * product list or the sub-category screen, depending on its subCategoryCount. Header buttons go
 * back, to search or to the barcode scanner. setListener and removeListener attach and clear the
 * same set of listeners, so they must be changed as a pair.
 */
package com.galtevik.pharmacy.presenter.category

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.goToScanBarcode
import com.galtevik.pharmacy.common.extention.goToSearch
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.MainFragmentCategoriesBinding
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.category.list.MainCategoryAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainCategoriesFragment:
    Hilt_MainCategoriesFragment(),
    OnItemClicked, View.OnClickListener{

    /**
     * This is created on first access and reused for the life of this fragment instance, so the
     * list and the click listener always refer to the same adapter.
     */
    private val mainCategoryAdapter by lazy {
        MainCategoryAdapter()
    }

    /**
     * The loader starts before observing, and the observer is attached only while none is registered,
     * so a repeated onCreateInit does not add a second observer.
     */
    override fun onCreateInit() {
        binding.mainCategoryRec.adapter = mainCategoryAdapter
        // Each onCreateInit sends a new main-category request, even when an observer is already
        // attached.
        loadData()
        if (!initViewModel.getCategoryObserver().hasObservers())
            observe(this, initViewModel.getCategoryObserver(), ::categoryLiveData)
    }

    override fun getViewBinding(): MainFragmentCategoriesBinding =
        MainFragmentCategoriesBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<CategoryViewModel> {
        return viewModels()
    }

    override fun setListener() {
        binding.mainHeader.mainHeaderView.searchView.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.scanBtn.setOnClickListener(this)
        // Pull-to-refresh reruns the same request. The LOADING state that follows clears the
        // refresh spinner in showLoading.
        binding.refreshLayout.setOnRefreshListener { loadData() }

        mainCategoryAdapter.setListener(this)
    }

    override fun removeListener() {
        binding.mainHeader.mainHeaderView.searchView.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.scanBtn.setOnClickListener(null)
        binding.refreshLayout.setOnRefreshListener(null)

        mainCategoryAdapter.setListener(null)
    }

    private fun loadData() { initViewModel.getMainCategory() }
    private fun categoryLiveData(it: IViewState<ResponseWrapper<List<Category>>>?) {
        // A null state makes whichState() null, which matches no branch. That case, and any other
        // status, leaves the screen unchanged.
        when (it?.whichState()) {
            CommonStatus.LOADING -> { showLoading(true) }
            CommonStatus.SUCCESS -> {
                showLoading(false)

                // If the wrapper or its data is null, the adapter keeps its previous items, but
                // the list is still made visible.
                it?.fetchData()?.data?.let { data -> mainCategoryAdapter.updateDataList(data) }
            }
            CommonStatus.ERROR -> {
                showLoading(false)
                // The first callback reruns loadData and the second presses back on the host
                // activity.
                showCancelableDialogError(it?.fetchError(),
                    { loadData() }, { activity?.onBackPressed() })
            }
        }
    }

    override fun <T> onClick(item: T) {
        if (item is Category) {
            // A category with zero sub-categories opens the product list with only category set,
            // so slider, brand and category ids keep their default of -1. Any other count opens
            // the sub-category screen. Items that are not a Category are ignored.
            if (item.subCategoryCount == 0){
                navigateSafe(
                    MainCategoriesFragmentDirections
                        .mainCategoryToProductList(category = item))
            }else{
                navigateSafe(MainCategoriesFragmentDirections.fromMainCategoryFragmentToSubCategoryFragment(item))
            }

        }
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before dispatching, even for views that match no branch.
        v?.hideKeypad()
        when (v?.id) {
            binding.mainHeader.mainHeaderView.backBtn.id ->
                activity?.onBackPressed()
            binding.mainHeader.mainHeaderView.searchView.id ->
                goToSearch()
            binding.mainHeader.mainHeaderView.scanBtn.id ->
                goToScanBarcode()
        }
    }

    private fun showLoading(loading: Boolean){
        if (loading){
            // The pull-to-refresh spinner is stopped so that only the progress animation signals
            // loading.
            binding.refreshLayout.isRefreshing = false
            binding.loadingProgress.apply {
                playAnimation()
                isVisible = true
            }
            binding.mainCategoryRec.toInVisible()
        }else{
            binding.loadingProgress.apply {
                cancelAnimation()
                isGone = true
            }
            binding.mainCategoryRec.toVisible()
        }
    }

}
