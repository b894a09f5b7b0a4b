/*
 * Pages through brands by offset. onCreateInit resets the paging state and requests the first
 * page, and the scroll listener requests the next page once the list cannot scroll further down.
 * brandObserver folds each result back into the adapter and the paging flags. shown is also the
 * offset of the next request, isLoading keeps one request pending at a time, and isLastPage stops
 * requests after an empty page. setListener and removeListener attach and detach the back button
 * and scroll listeners as a pair.
 */
package com.galtevik.pharmacy.presenter.brand

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentBrandBinding
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.brand.list.BrandAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * All brands, a page at a time: the next page loads when the list is scrolled to its end, until a
 * page comes back empty. A tap opens the brand's products.
 */
@AndroidEntryPoint
class BrandFragment : Hilt_BrandFragment(), OnItemClicked,
    View.OnClickListener {

    private val brandAdapter by lazy { BrandAdapter(this) }
    /**
     * Counts the brands added so far and serves as the next offset. For example, pages of 20 and
     * 15 brands give the offsets 0, 20 and then 35.
     */
    private var shown = 0
    private var isLoading = false
    private var isLastPage = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(1) is false at the bottom, or when the list does not fill the
            // screen. The flags block a second request while one is pending or after the end.
            if (!isLoading && !isLastPage && !recyclerView.canScrollVertically(1)) loadBrands()
        }
    }

    override fun getViewBinding() = FragmentBrandBinding.inflate(layoutInflater)
    override fun initViewModel(): Lazy<BrandViewModel> = viewModels()

    override fun onCreateInit() {
        binding.mainHeader.mainHeaderView.title.text = getString(R.string.brands)
        binding.brandRec.adapter = brandAdapter
        // A re-created view starts again from the first page.
        brandAdapter.clearData()
        shown = 0
        isLastPage = false
        // This guard stops a repeated onCreateInit from registering the observer again, which
        // would handle each result twice.
        if (!initViewModel.brandObserver.hasObservers())
            observe(this, initViewModel.brandObserver, ::brandObserver)
        loadBrands()
    }

    private fun loadBrands() {
        isLoading = true
        initViewModel.getBrands(shown)
    }

    private fun brandObserver(state: IViewState<ResponseWrapper<List<Brand>>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> binding.loadingProgress.toVisible()
            CommonStatus.SUCCESS -> {
                binding.loadingProgress.toGone()
                isLoading = false
                val brands = state.fetchData()?.data.orEmpty()
                // Only an empty page marks the end. A short, non-empty page still allows one more
                // request, and that request comes back empty.
                isLastPage = brands.isEmpty()
                shown += brands.size
                brandAdapter.updateDataList(brands)
            }
            CommonStatus.ERROR -> {
                binding.loadingProgress.toGone()
                isLoading = false
                showCancelableDialogError(state.fetchError(), { loadBrands() }, {})
            }
            else -> {}
        }
    }

    override fun <T> onClick(item: T) {
        if (item is Brand)
            navigateSafe(BrandFragmentDirections.actionBrandFragmentToCategoryProductFragment(brand = item))
    }

    override fun onClick(v: View?) {
        if (v?.id == binding.mainHeader.mainHeaderView.backBtn.id) findNavController().popBackStack()
    }

    override fun setListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
        binding.brandRec.addOnScrollListener(scrollListener)
    }

    override fun removeListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.brandRec.removeOnScrollListener(scrollListener)
    }
}
