/*
 * Shows the user's favourite products as a paged list, with cart actions and favourite removal,
 * all driven by ProductsViewModel. loadData asks for a page, using the adapter's item count as the
 * offset. productObserver receives the result, toggles the loader and appends the page. An empty
 * first page shows the empty state instead. Taps from the adapter come back through onClick(item)
 * and lead to navigation, cart add or remove, or favourite removal. The outcomes arrive in
 * productCartObserver and favouriteObserver, and a successful removal clears the list and reloads
 * it from offset zero.
 */
package com.galtevik.pharmacy.presenter.favourite

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.goToScanBarcode
import com.galtevik.pharmacy.common.extention.goToSearch
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.FilterResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.databinding.DialogSuccessOfferAddedBinding
import com.galtevik.pharmacy.databinding.FragmentProductsBinding
import com.galtevik.pharmacy.domain.model.FavouriteAction
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.products.ProductsViewModel
import com.galtevik.pharmacy.presenter.products.list.ProductAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Listeners and the adapter callback are attached in onResume and detached in onPause, so paging,
 * refresh and taps only act while the fragment is in the foreground.
 */
@AndroidEntryPoint
class FavouriteFragment : Hilt_FavouriteFragment(),
    View.OnClickListener, OnItemClicked {

    @Inject
    lateinit var productAdapter: ProductAdapter

    @Inject
    lateinit var currency: String

    /**
     * Set true on LOADING and false on SUCCESS or ERROR, so the scroll listener asks for no new
     * page while one is in flight.
     */
    internal var isLoading = false

    // Requests the next page once the list is scrolled to its end
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false only
                // when the bottom edge is reached.
                if (!isLoading && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadData()
                }
            }
        }
    }

    override fun getViewBinding(): FragmentProductsBinding {
        return FragmentProductsBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is attached before the first loadData, because loadData reads
     * productAdapter.itemsCount as its offset.
     */
    override fun onCreateInit() {
        binding.mainHeader.mainHeaderView.title.text = getString(R.string.favorites)

        binding.productRec.adapter = productAdapter
        loadData()

        initObserver()
        initClicks()
    }

    /**
     * Detaches every listener so that scroll paging, refresh and header taps cannot fire while the
     * fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        removeClicks()
    }

    override fun onResume() {
        super.onResume()
        // Detach first so the scroll listener attached at view creation is not added twice.
        removeClicks()
        initClicks()
    }

    private fun initClicks() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.searchView.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.scanBtn.setOnClickListener(this)
        binding.goHomeBtn.setOnClickListener(this)
        binding.productRec.addOnScrollListener(scrollListener)
        productAdapter.listener = this
        binding.swipeLayout.setOnRefreshListener { reload() }
    }

    private fun removeClicks() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.searchView.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.scanBtn.setOnClickListener(null)
        binding.goHomeBtn.setOnClickListener(null)
        binding.productRec.removeOnScrollListener(scrollListener)
        productAdapter.listener = null
        binding.swipeLayout.setOnRefreshListener(null)
    }

    /**
     * Calling this again after a page has arrived continues from where the list ends; for example,
     * with 20 items shown the next request uses offset 20.
     */
    internal fun loadData() {
        // The current item count is the paging offset.
        initViewModel.getMyFavouriteProducts(productAdapter.itemsCount)
    }

    /**
     * The adapter is cleared first, so the following loadData sends offset 0 and the list is
     * rebuilt from the start.
     */
    private fun reload() {
        productAdapter.clearData()
        loadData()
    }

    private fun initObserver() {
        observe(initViewModel.productObserver, ::productObserver)
        observe(initViewModel.cartProductObserver, ::productCartObserver)
    }

    /**
     * A null state, or a state other than the three handled, changes nothing.
     */
    internal fun productObserver(it: IViewState<FilterResponse>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                isLoading = true
                showLoading()
            }

            CommonStatus.SUCCESS -> {
                isLoading = false
                // isLoading is already false here, so this call stops and hides the loader.
                showLoading()

                it.fetchData()?.let {
                    it.data?.let {
                        // The append is posted to the RecyclerView, so itemsCount below still
                        // holds the count before this page. The empty state therefore shows only
                        // when this page is empty and nothing was loaded before it.
                        binding.productRec.post {
                            productAdapter.updateDataList(it)
                        }

                        if (it.isEmpty() && productAdapter.itemsCount == 0) {
                            binding.notProductsGroup.visibility = View.VISIBLE
                            binding.notFound.playAnimation()
                        } else {
                            binding.notProductsGroup.visibility = View.GONE
                            if (binding.notFound.isAnimating)
                                binding.notFound.cancelAnimation()
                        }
                    }

                }
            }

            CommonStatus.ERROR -> {
                isLoading = false
                showLoading()
                // The first action retries the same page request, and the second leaves the
                // screen; the popup carries the state's error, if any.
                DialogUtils.showGenericErrorPopup(
                    requireContext(),
                    DialogPopupErrorBinding.inflate(LayoutInflater.from(requireContext()), null, false),
                    { loadData() },
                    { activity?.onBackPressed() },
                    isCancelable = true,
                    exception = it?.fetchError()
                )
            }
        }
    }

    /**
     * The temp data holds the Product that the cart request was made for, and its id picks which
     * row shows the per-item loader.
     */
    internal fun productCartObserver(it: IViewState<ResponseWrapper<ProductCart>>?){

        Timber.v("return id %s", it?.fetchTempData())

        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                // With no product, id 0 is used.
                val product = it.fetchTempData() as Product?
                productAdapter.showItemLoading(product?.id ?: 0, true)
            }

            CommonStatus.SUCCESS -> {
                val product = it.fetchTempData() as Product?
                product?.let { product ->
                    if (it.fetchData()?.data?.quantity != null && listOf(
                            OfferType.PERCENTAGE,
                            OfferType.SPECIAL_PRICE
                        ).contains(product.offer?.type)
                    ) {
                        // Shown only when the cart response has a quantity and the product's offer
                        // is a percentage or special price. For a special price the amount is
                        // price minus offer price, e.g. 50 - 40 = 10. For a percentage it is price
                        // * percentage / 100, e.g. 50 * 20 / 100 = 10. A missing offer value
                        // counts as 0.
                        DialogUtils.showSuccessOfferAdded(
                            requireContext(),
                            DialogSuccessOfferAddedBinding.inflate(
                                LayoutInflater.from(requireContext()),
                                null,
                                false
                            ),
                            if (product.offer?.type == OfferType.SPECIAL_PRICE) product.price - (product.offer?.price
                                ?: 0.toFloat()) else product.price * (product.offer?.percentage
                                ?: 0.toFloat()) / 100,
                            currency
                        )
                    }
                    // Stops the row loader; the response data is passed to the row only when it
                    // has a quantity, otherwise null is passed.
                    productAdapter.showItemLoading(
                        product.id,
                        false,
                        it.fetchData()?.data?.quantity?.let { _ ->
                            it.fetchData()?.data
                        }
                    )
                }
            }

            // Only the row loader is stopped; no message is shown for a failed cart change.
            CommonStatus.ERROR -> {

                val product = it?.fetchTempData() as Product?
                productAdapter.showItemLoading(product?.id ?: 0, false)
            }
        }
    }

    /**
     * viewModels() gives a ProductsViewModel scoped to this fragment, shared by all the observers
     * and calls above.
     */
    override fun initViewModel(): Lazy<ProductsViewModel> {
        return viewModels()
    }

    /**
     * Back and go-home both perform a back press; the keypad is hidden before any action.
     */
    override fun onClick(p0: View?) {
        p0?.hideKeypad()
        when (p0?.id) {
            binding.mainHeader.mainHeaderView.backBtn.id -> activity?.onBackPressed()
            binding.mainHeader.mainHeaderView.searchView.id -> goToSearch()
            binding.mainHeader.mainHeaderView.scanBtn.id -> goToScanBarcode()
            binding.goHomeBtn.id -> activity?.onBackPressed()
        }
    }

    /**
     * Called by the adapter with a Product, a product id or a FavouriteAction; any other type is
     * ignored.
     */
    override fun <T> onClick(item: T) {
        when (item) {
            is Product -> {
                // Products with more than one unit or with extras always open the product page,
                // since a choice must be made there.
                if (item.unit.size > 1 || !item.extra.isNullOrEmpty()) {
                    navigateSafe(
                        FavouriteFragmentDirections.favouriteListToProductView(
                            productId = item.id
                        )
                    )
                } else {
                    // A zero count on a simple product means it is removed from the cart, using
                    // its cart entry id, or 0 when it has none.
                    if (item.count == 0.toFloat()) {
                        val id = item.productCart?.id ?: 0
                        initViewModel.removeFromCart(item, id)
                    } else if (listOf(OfferType.PERCENTAGE, OfferType.SPECIAL_PRICE).contains(
                            item.offer?.type
                        )
                    ) {
                        // Products on a percentage or special-price offer are added straight to
                        // the cart, and their result comes back through productCartObserver.
                        initViewModel.addProductToCart(item)
                    } else {
                        navigateSafe(
                            FavouriteFragmentDirections.favouriteListToProductView(
                                productId = item.id
                            )
                        )
                    }
                }
                return
            }

            is Int -> {
                navigateSafe(
                    FavouriteFragmentDirections.favouriteListToProductView(
                        productId = item
                    )
                )
                return
            }

            is FavouriteAction -> {
                submitFavouriteAction(item)
                return
            }
        }
    }

    /**
     * The favourite observer is registered on first use only; hasActiveObservers guards against
     * adding it again while the fragment is started.
     */
    private fun submitFavouriteAction(item: FavouriteAction) {
        if (!initViewModel.productFavouriteLiveData.hasActiveObservers()) {
            observe(initViewModel.productFavouriteLiveData, ::favouriteObserver)
        }

        initViewModel.setProductToFavouriteList(item.productId, 0)
    }

    /**
     * Reads isLoading, so callers must set the flag before calling. While loading, the swipe
     * indicator is turned off and the empty state is hidden, so only the loader animation is
     * visible.
     */
    private fun showLoading() {
        if (isLoading) {
            binding.swipeLayout.isRefreshing = false
            if (binding.notProductsGroup.visibility == View.VISIBLE)
                binding.notProductsGroup.toGone()

            binding.loadingProgress.visibility = View.VISIBLE
            binding.loadingProgress.playAnimation()
        } else {

            binding.loadingProgress.cancelAnimation()
            binding.loadingProgress.visibility = View.GONE
        }
    }

    internal fun favouriteObserver(it: IViewState<Any>?) {
        when (it?.whichState()) {
            // A removal reloads the list from the server; failures are reported.
            CommonStatus.SUCCESS -> reload()
            // The server's error message is used when present, otherwise a generic string; nothing
            // is shown if the fragment is detached.
            CommonStatus.ERROR -> {
                activity?.let { activity ->
                    activity.showErrorMessage(
                        it.fetchError()?.message
                            ?: getString(R.string.someting_wrong)
                    )
                }
            }
        }
    }
}
