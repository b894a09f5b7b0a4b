/*
 * Shows a paged product list on one screen, picking which view-model fetch to run from the
 * navigation arguments: a category, slider, section, brand or search. onCreateInit attaches the
 * injected adapter, calls loadData and subscribes to the view model's product and cart LiveData.
 * productObserver appends each successful page to the adapter. The scroll listener calls loadData
 * again for the next page, and the filter dialog, swipe-to-refresh and the retry popup also call
 * it. The refresh flag and isLoading are shared between these paths. refresh decides whether the
 * next result replaces the list or extends it, and isLoading holds back paging while a request is
 * pending. Cart and favourite actions from the adapter go through the view model, and their
 * results come back through observers that update single rows.
 */
package com.galtevik.pharmacy.presenter.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewModelWithCart
import com.galtevik.pharmacy.common.callbacks.FilterListener
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.goToScanBarcode
import com.galtevik.pharmacy.common.extention.goToSearch
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.request_models.FilterRequest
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
import com.galtevik.pharmacy.presenter.products.filter.FilterProductsDialogFragment
import com.galtevik.pharmacy.presenter.products.list.ProductAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the header click handler, the adapter's item callback and the filter dialog's result
 * receiver. The adapter and dialog hold this fragment as their listener.
 */
@AndroidEntryPoint
class ProductsFragment : Hilt_ProductsFragment(), OnClickListener, OnItemClicked,
    FilterListener {

    /**
     * loadData reads these arguments in a fixed order. The -1 value on the id arguments means the
     * argument was not given.
     */
    private val args: ProductsFragmentArgs by navArgs()

    /**
     * A single dialog instance is reused for every open and gets this fragment as its
     * FilterListener. onClick shows it only while it is not already added.
     */
    private val filterDialog by lazy {
        FilterProductsDialogFragment(this)
    }

    @Inject
    lateinit var productAdapter: ProductAdapter

    /**
     * Injected currency label, passed to the offer-saved dialog together with the computed saving.
     */
    @Inject
    lateinit var currency: String

    /**
     * When true, the next successful page replaces the list instead of extending it. The posted
     * adapter update in productObserver clears it again.
     */
    private var refresh = false
    /**
     * Set to true on LOADING and to false on SUCCESS or ERROR. The scroll listener reads it so
     * that no page request starts while another is pending.
     */
    var isLoading: Boolean = false

    override fun onCreateInit() {
        binding.productRec.adapter = productAdapter

        // Re-created view: drop the old items and reload from scratch
        refresh = productAdapter.itemsCount > 0
        // refresh stays true after this clear, so the first result's posted update clears the
        // adapter once more before inserting.
        if (refresh) productAdapter.clearData()

        loadData()

        initObserver()

    }

    override fun setListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
        binding.goHomeBtn.setOnClickListener(this)
        binding.productRec.addOnScrollListener(scrollListener)
        binding.mainHeader.mainHeaderView.filterBtn.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.searchView.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.scanBtn.setOnClickListener(this)

        productAdapter.listener = this

        // Swipe-to-refresh clears the adapter directly instead of setting refresh, so the reload
        // is sent with the item count of the emptied adapter.
        binding.swipeLayout.setOnRefreshListener {
            productAdapter.clearData()
            loadData()
        }
    }

    /**
     * Undoes every registration from setListener. Nulling the adapter listener means the injected
     * adapter holds no reference to this fragment once the listeners are removed.
     */
    override fun removeListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.filterBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.searchView.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.scanBtn.setOnClickListener(null)
        binding.goHomeBtn.setOnClickListener(null)
        binding.productRec.removeOnScrollListener(scrollListener)

        productAdapter.listener = null

        binding.swipeLayout.setOnRefreshListener(null)
    }

    /**
     * lazy defers creation until setListener first reads it, when binding.productRec exists. It
     * also hands the same object to removeOnScrollListener, which only removes an instance that
     * was added before.
     */
    private val scrollListener by lazy {
        object : PaginationRecScroll(binding.productRec) {

            /**
             * Paging stops once the view model reports that the last page has been reached.
             */
            override val isEndLastPage: Boolean
                get() = initViewModel.isEndLastPage

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                loadData()
            }

        }
    }

    /**
     * The first matching argument wins: category object, categoryId, sliderId, section, brand,
     * brandId, then search. For example, with category null and categoryId 5, the title is cleared
     * and getProductByFilter runs with 5. Only the two category branches leave the filter button
     * visible. If nothing matches, no request is made. Each fetch gets the adapter's current
     * itemsCount, so a later call carries the size of the list shown at that moment.
     */
    private fun loadData() {
        initViewModel.apply {
            disposeAPI()

            val category = args.category

            if (category != null) {
                binding.mainHeader.mainHeaderView.title.text = category.name
                getProductByFilter(category.id, productAdapter.itemsCount, refresh, productAdapter.itemCount)
            } else if (args.categoryId != -1) {
                binding.mainHeader.mainHeaderView.title.text = ""
                getProductByFilter(args.categoryId, productAdapter.itemsCount, refresh, productAdapter.itemCount)
            } else if (args.sliderId != -1) {
                binding.mainHeader.mainHeaderView.filterBtn.visibility = View.GONE
                getSliderProducts(args.sliderId, productAdapter.itemsCount)
            } else if (args.section != null) {
                binding.mainHeader.mainHeaderView.filterBtn.visibility = View.GONE

                // Smart casts do not apply to the delegated args property, so section is read
                // again here. The return@apply only leaves the apply block, which ends loadData.
                val section = args.section ?: return@apply
                binding.mainHeader.mainHeaderView.title.text = section.name

                getSectionProducts(section.id, productAdapter.itemsCount)
            } else if (args.brand != null) {
                binding.mainHeader.mainHeaderView.filterBtn.visibility = View.GONE

                // The !! relies on the null check in the branch condition; smart casts are not
                // available on a delegated property.
                binding.mainHeader.mainHeaderView.title.text = args.brand!!.name
                getProductByBrand(args.brand!!.id, productAdapter.itemsCount)
            } else if (args.brandId != -1) {
                binding.mainHeader.mainHeaderView.filterBtn.visibility = View.GONE
                binding.mainHeader.mainHeaderView.title.text = ""

                getProductByBrand(args.brandId, productAdapter.itemsCount)
            } else if (args.search != null) {
                // The search view hides the header search box as well as the filter button, and
                // uses the query as the title.
                binding.mainHeader.mainHeaderView.searchContainer.visibility = View.GONE
                binding.mainHeader.mainHeaderView.filterBtn.visibility = View.GONE

                binding.mainHeader.mainHeaderView.title.text = args.search?.query ?: ""
                getSearchProducts(productAdapter.itemsCount, args.search!!)
            }
        }
    }

    private fun initObserver() {
        initViewModel.apply {
            observe(productObserver) { productObserver(it) }
            observe(cartProductObserver) {
                productCartObserver(it)
            }
        }
    }

    /**
     * A null state gives a null status, which matches no branch, so nothing changes on screen.
     */
    private fun productObserver(state: IViewState<FilterResponse>?) {
        val commonStatus = state?.whichState()
        when {
            commonStatus === CommonStatus.LOADING -> {
                isLoading = true
                showLoading()
            }
            commonStatus === CommonStatus.SUCCESS -> {
                isLoading = false
                showLoading()

                // The adapter change is posted to the RecyclerView's queue, and the pending clear
                // is applied inside that same runnable. Example: a filter is applied with 20 rows
                // shown and the result is empty. refresh is true, so the empty view shows even
                // though itemsCount is still 20 here. An empty page at the end of paging, with
                // refresh false, keeps the list and hides the empty view.
                state.fetchData()?.data?.let { products ->
                    binding.productRec.post {
                        if (refresh) productAdapter.clearData()
                        refresh = false
                        productAdapter.updateDataList(products)
                    }

                    // This check runs before the posted update: a pending clear (refresh) leaves
                    // no items shown.
                    if (products.isEmpty() && (refresh || productAdapter.itemsCount == 0)) {
                        binding.notProductsGroup.visibility = View.VISIBLE
                        binding.notFound.playAnimation()
                    } else {
                        binding.notProductsGroup.visibility = View.GONE
                        if (binding.notFound.isAnimating)
                            binding.notFound.cancelAnimation()
                    }
                }

            }
            commonStatus === CommonStatus.ERROR -> {
                isLoading = false
                showLoading()

                // The popup cannot be dismissed. Retry calls loadData again with the same
                // arguments, and cancel leaves the screen through a back press.
                DialogUtils.showGenericErrorPopup(
                    context = requireContext(),
                    layout = DialogPopupErrorBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        null,
                        false
                    ),
                    retryListener = {
                        loadData()
                    },
                    cancelListener = {
                        activity?.onBackPressed()
                    },
                    isCancelable = false,
                    exception = state.fetchError()
                )

            }
        }
    }

    /**
     * The temp data holds the product whose cart button was tapped, and its id picks the row whose
     * spinner toggles. A missing product falls back to id 0.
     */
    private fun productCartObserver(state: IViewState<ResponseWrapper<ProductCart>>?) {
        val commonStatus = state?.whichState()
        when {
            commonStatus === CommonStatus.LOADING -> {
                productAdapter.showItemLoading((state.fetchTempData() as Product?)?.id ?: 0, true)
            }
            commonStatus == CommonStatus.SUCCESS -> {
                // Only a non-null Product in the temp data gets past the let, so every other temp
                // value is ignored.
                if (state.fetchTempData() is Product? || state.fetchTempData() == null) {
                    (state.fetchTempData() as Product?)?.let { product ->

                        state.fetchData()?.data?.quantity?.let { _ ->
                            if (arrayOf(
                                    OfferType.PERCENTAGE,
                                    OfferType.SPECIAL_PRICE
                                ).contains(product.offer?.type)
                            )
                                // Only runs for percentage or special-price offers, and only when
                                // the response carries a quantity. Saving examples: a special
                                // price of 35 on a price of 50 gives 15, and 25 percent of 80
                                // gives 80*25/100 = 20.
                                DialogUtils.showSuccessOfferAdded(
                                    context = requireContext(),
                                    layout = DialogSuccessOfferAddedBinding.inflate(
                                        LayoutInflater.from(requireContext()),
                                        null,
                                        false
                                    ),
                                    saved = if (product.offer?.type == OfferType.SPECIAL_PRICE)
                                        (product.price - (product.offer?.price ?: 0f))
                                    else product.price * (product.offer?.percentage ?: 0f) / 100,
                                    currency = currency
                                )
                        }

                        // Stops the row's spinner and passes the returned cart data only when it
                        // has a quantity. Otherwise it passes null.
                        productAdapter.showItemLoading(
                            product.id,
                            false,
                            state.fetchData()?.data?.quantity?.let {
                                state.fetchData()?.data
                            }
                        )
                    }
                }
            }
            // On failure the row's spinner is stopped, and no cart data is passed.
            commonStatus === CommonStatus.ERROR -> {
                productAdapter.showItemLoading((state.fetchTempData() as Product?)?.id ?: 0, false)
            }
        }
    }

    override fun getViewBinding(): FragmentProductsBinding =
        FragmentProductsBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<ProductsViewModel> =
        viewModels()

    /**
     * Hides the keyboard for every click first, then dispatches on the clicked view's id.
     */
    override fun onClick(p0: View?) {
        p0?.hideKeypad()

        when (p0?.id) {
            binding.mainHeader.mainHeaderView.backBtn.id -> activity?.onBackPressed()
            binding.mainHeader.mainHeaderView.searchView.id -> goToSearch()
            binding.mainHeader.mainHeaderView.scanBtn.id -> goToScanBarcode()
            binding.goHomeBtn.id -> activity?.onBackPressed()
            // The bundle carries the filter from the latest product response under "data" and the
            // category name under "title". showNow adds the dialog at once through the activity's
            // fragment manager.
            binding.mainHeader.mainHeaderView.filterBtn.id -> if (!filterDialog.isAdded) filterDialog.apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "data",
                        initViewModel.productObserver.value?.fetchData()?.filter
                    )
                    putString("title", args.category?.name)
                }
                this@ProductsFragment.activity?.supportFragmentManager?.apply {
                    filterDialog.showNow(this, filterDialog.tag)
                }
            }
        }
    }

    /**
     * A product with more than one unit or with extras opens its detail screen. A count of 0
     * removes it from the cart, using cart id 0 when there is no cart entry. A related offer opens
     * the detail screen, and any other product is added to the cart. Example: one unit, no extras
     * and count 0 leads to removeFromCart. An Int item is treated as a product id to open.
     */
    override fun <T : Any?> onClick(item: T) {
        when {
            item is Product -> {
                if (item.unit.size > 1 || !item.extra.isNullOrEmpty())
                    navigateSafe(
                        ProductsFragmentDirections.productListToProductView(0, item.id)
                    )
                else if (item.count == 0f)
                    initViewModel.apply {
                        removeFromCart(item, item.productCart?.id ?: 0)
                    }
                else {
                    if (item.offer != null && item.isRelatedOffer)
                        navigateSafe(
                            ProductsFragmentDirections.productListToProductView(0, item.id)
                        )
                    else (initViewModel as BaseViewModelWithCart).apply {
                        addProductToCart(
                            product = item
                        )
                    }

                }
            }
            item is Int -> navigateSafe(ProductsFragmentDirections.productListToProductView(0, item))
            item is FavouriteAction -> submitFavouriteAction(item)
        }
    }

    /**
     * The favourite observer is registered only when the LiveData has no active observer, so
     * repeated taps do not stack observers. Then the flag is sent as 1 or 0.
     */
    private fun submitFavouriteAction(item: FavouriteAction) {
        if (!initViewModel.productFavouriteLiveData.hasActiveObservers())
            observe(initViewModel.productFavouriteLiveData) { favouriteObserver(it) }

        initViewModel.setProductToFavouriteList(item.productId, if (item.fav) 1 else 0)
    }

    override fun filter(filter: FilterRequest) {
        // Setting refresh makes the next success replace the current rows. The adapter is not
        // cleared here, so the request still carries the current itemsCount.
        refresh = true
        initViewModel.setFilter(filter.apply {
            // The category object's id, or the id argument on a screen opened by categoryId alone.
            categoryId = args.category?.id ?: args.categoryId
        })

        loadData()
    }

    override fun reset() {
        // Clearing the filter follows the same replace-on-success path as filter().
        refresh = true
        initViewModel.setFilter(null)

        loadData()
    }

    /**
     * When loading starts, the swipe indicator is stopped and the empty-state group is hidden, and
     * the spinner plays in their place. Otherwise the spinner animation is cancelled and the
     * spinner is hidden.
     */
    private fun showLoading() {
        if (isLoading) {
            binding.swipeLayout.isRefreshing = false

            if (binding.notProductsGroup.visibility == View.VISIBLE)
                binding.notProductsGroup.toGone()

            binding.loadingProgress.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
        } else
            binding.loadingProgress.apply {
                cancelAnimation()
                visibility = View.GONE
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the adapter's itemCount under the "productCount" key.
        outState.putInt("productCount", productAdapter.itemCount)
    }

    /**
     * Only the ERROR state shows anything. It shows the error's message, or the generic string
     * when the message is missing.
     */
    private fun favouriteObserver(state: IViewState<Any>?) {
        if (state?.whichState() == CommonStatus.ERROR)
            activity?.showErrorMessage(state.fetchError()?.message ?: getString(R.string.someting_wrong))
    }
}
