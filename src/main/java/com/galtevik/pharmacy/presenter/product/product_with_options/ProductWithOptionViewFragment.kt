/*
 * Shows one product with selectable units and optional extras, and lets the user pick a quantity
 * and add it to the cart. The screen shares an activity-scoped ProductViewModel: product loads,
 * the selected unit and cart submissions arrive as observed state, and the handlers here redraw
 * the view. The quantity exists only as text in the counter field. Plus, minus, unit changes and
 * submit all rewrite that text and then call updateTotal, which prices it and writes the count and
 * unit price back into product. onCreateInit must assign product before any handler that reads it
 * runs, because product is lateinit.
 */
package com.galtevik.pharmacy.presenter.product.product_with_options

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.goToScanBarcode
import com.galtevik.pharmacy.common.extention.goToSearch
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.onSubmit
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.setTextData
import com.galtevik.pharmacy.common.extention.shareProduct
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.showSuccessMessage
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.extention.zoomImage
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentProductWithOptionViewBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.Extra
import com.galtevik.pharmacy.domain.model.ImageItem
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.domain.model.Unit
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.product.ProductViewModel
import com.galtevik.pharmacy.presenter.product.list.ProductImageAdapter
import com.galtevik.pharmacy.presenter.product.product_with_options.list.ExtraAdapter
import com.galtevik.pharmacy.presenter.product.product_with_options.list.UnitCheckAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the listener for views, adapter items and swipe refresh, so one onClick per kind handles
 * every interaction on the screen.
 */
@AndroidEntryPoint
class ProductWithOptionViewFragment : Hilt_ProductWithOptionViewFragment(), View.OnClickListener, OnItemClicked, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used only to decide whether loyalty points may be shown.
     */
    @Inject
    lateinit var company: Company

    /**
     * Passed to both option adapters and used for every price label.
     */
    @Inject
    lateinit var currency: String
    /**
     * Assigned in onCreateInit or by a successful load; updateTotal mutates its count and price,
     * so the cart request sends what the screen shows.
     */
    private lateinit var product: Product
    /**
     * The adapters are lazy, so they are built on first access rather than when the fragment
     * object is created.
     */
    private val imageAdapter: ProductImageAdapter by lazy { ProductImageAdapter() }
    private val unitAdapter by lazy { UnitCheckAdapter(currency) }
    private val extraAdapter by lazy { ExtraAdapter(currency) }

    /**
     * Scoped to the host activity, so product and list state loaded by an earlier screen is
     * readable here.
     */
    override fun initViewModel(): Lazy<ProductViewModel> {
        return activityViewModels()
    }

    override fun getViewBinding(): FragmentProductWithOptionViewBinding {
        return FragmentProductWithOptionViewBinding.inflate(layoutInflater)
    }

    /**
     * Registers observers, attaches the option adapters, picks the product to show and fills the
     * view from it.
     */
    override fun onCreateInit() {
        with(initViewModel) {
            // Clears observers of productObserver that are owned by the activity before
            // subscribing again.
            productObserver.removeObservers(requireActivity())
            // A newly subscribed LiveData observer receives the latest stored value, so an already
            // loaded product is drawn at once.
            observe(productObserver, ::productObserver)
            // Drops this fragment's earlier observers before registering, so a recreated view does
            // not add a second handler for the same value.
            selectedUnitLifeData.removeObservers(this@ProductWithOptionViewFragment)
            observe(selectedUnitLifeData, ::unitChangeObserver)
            // Cleared first for the same reason as the unit observer above, so one cart result
            // does not trigger two handlers.
            cartProductObserver.removeObservers(this@ProductWithOptionViewFragment)
            observe(cartProductObserver, ::productCartObserver)
        }

        with(binding) {
            unitExtra.apply {
                adapter = unitAdapter
            }
            extraRec.apply {
                adapter = extraAdapter
            }
        }

        // fall back to the first product of the loaded list when no single product was fetched
        if (!::product.isInitialized) {
            with(initViewModel) {
                // Requires a loaded product or a non-empty loaded list; otherwise first() or the
                // !! throws.
                val productDetails = productObserver.value?.fetchData()?.data
                    ?: productListObserver.value?.fetchData()?.data?.first()!!
                // updateData runs on the chosen product before it is shown, just as on the success
                // path of productObserver.
                product = productDetails.apply { updateData() }
            }
        }

        updateViewWithProduct(product)

        // Attached after updateViewWithProduct has already filled imageAdapter with the product's
        // images.
        binding.productImage.setSliderAdapter(imageAdapter)

    }

    /**
     * Buttons route to onClick(View), and adapter items route to the generic onClick(item);
     * removeListener nulls the button, adapter and refresh listeners again.
     */
    override fun setListener() {
        unitAdapter.setListener(this)
        extraAdapter.setListener(this)
        binding.apply {
            addToCartView.view.plusBtn.setOnClickListener(this@ProductWithOptionViewFragment)
            addToCartView.view.minusBtn.setOnClickListener(this@ProductWithOptionViewFragment)
            addToCartBtn.setOnClickListener(this@ProductWithOptionViewFragment)
            favBtn.setOnClickListener(this@ProductWithOptionViewFragment)
            detailsCard.setOnClickListener(this@ProductWithOptionViewFragment)
            mainHeader.mainHeaderView.apply {
                searchView.setOnClickListener(this@ProductWithOptionViewFragment)
                scanBtn.setOnClickListener(this@ProductWithOptionViewFragment)
                backBtn.setOnClickListener(this@ProductWithOptionViewFragment)
                otherBtn.setOnClickListener(this@ProductWithOptionViewFragment)
            }
            refreshLayout.setOnRefreshListener(this@ProductWithOptionViewFragment)

            addToCartView.view.counter.apply {
                // Tapping the counter makes it focusable in touch mode so the quantity can be
                // typed.
                setOnClickListener {
                    isFocusableInTouchMode = true
                }
            }

            // Submitting typed text runs the clamp branch of unitChangeObserver, which also
            // refreshes the total.
            addToCartView.view.counter.onSubmit {
                unitChangeObserver(null)
            }

            imageAdapter.setListener(this@ProductWithOptionViewFragment)
            productBrand.setOnClickListener(this@ProductWithOptionViewFragment)
        }
    }

    override fun removeListener() {
        unitAdapter.setListener(null)
        extraAdapter.setListener(null)
        binding.apply {
            addToCartView.view.plusBtn.setOnClickListener(null)
            addToCartView.view.minusBtn.setOnClickListener(null)
            addToCartBtn.setOnClickListener(null)
            favBtn.setOnClickListener(null)
            detailsCard.setOnClickListener(null)
            mainHeader.mainHeaderView.apply {
                searchView.setOnClickListener(null)
                scanBtn.setOnClickListener(null)
                backBtn.setOnClickListener(null)
                otherBtn.setOnClickListener(null)
            }
            refreshLayout.setOnRefreshListener(null)

            imageAdapter.setListener(null)
            productBrand.setOnClickListener(null)
        }
    }

    /**
     * The reloaded product comes back through productObserver, which also stops the refresh
     * spinner.
     */
    private fun refreshData() {
        initViewModel.getProductById(product.id)
    }

    /**
     * With a unit, it resets the counter to one step and shows the unit's price. With null, it
     * clamps the typed count to the selected unit's stock: 12 typed with stock 10 becomes "10".
     * Non-numeric text counts as 0 and is left as typed.
     */
    private fun unitChangeObserver(unit: Unit?) {
        if (unit != null) {
            binding.apply {
                // Step falls back from the unit to the product and then to 1, so a unit with no
                // step on a product with step 2 starts the counter at 2.
                addToCartView.view.counter.setTextData(roundCount(unit.step ?: product.step ?: 1F))
                priceAfter.setPriceWithCurrency(
                    currency = currency,
                    price = unit.price
                )

            }
        } else {
            // clamp the typed count to the selected unit's stock
            initViewModel.selectedUnitLifeData.value?.let { unitUpdated ->
                binding.apply {
                    if ((addToCartView.view.counter.text.toString().toFloatOrNull() ?: 0F) > unitUpdated.stock) {
                        addToCartView.view.counter.setTextData(unitUpdated.stock.toInt().toString())
                    }
                }
            }
        }
        // Runs on both branches, so the total always follows the counter.
        updateTotal()
    }

    /**
     * LOADING shows the spinner. SUCCESS with a product replaces product and redraws the view.
     * SUCCESS without one opens a not-found dialog. ERROR opens an error dialog whose second
     * action leaves the screen.
     */
    private fun productObserver(state: IViewState<ResponseWrapper<Product>>?) {
        state?.whichState().apply {
            when (this) {
                CommonStatus.LOADING -> {
                    binding.refreshLayout.isRefreshing = true
                }
                CommonStatus.SUCCESS -> {
                    binding.refreshLayout.isRefreshing = false
                    state?.fetchData()?.data?.apply {
                        product = this
                        product.updateData()
                        updateViewWithProduct(product)
                    }

                    // A success state can carry no product; that case is treated as not found.
                    if (state?.fetchData()?.data == null) {
                        val commonError = getString(R.string.product_not_found)
                        val connectionTitle = getString(R.string.sorry)
                        val okBtn = getString(R.string.got_back)
                        DialogUtils.showGenericActionPopup(
                            requireActivity(),
                            okBtn,
                            {
                                // popBackStack returns false when there is no back-stack entry to
                                // pop, and then the whole activity is finished.
                                if (!findNavController().popBackStack()) activity?.finish()
                            },
                            {},
                            connectionTitle,
                            commonError,
                            false, R.drawable.ic_auth_error
                        )
                    }
                }
                CommonStatus.ERROR -> {
                    binding.refreshLayout.isRefreshing = false
                    showCancelableDialogError(state?.fetchError(), {}, {
                        if (!findNavController().popBackStack()) activity?.finish()
                    })
                }
            }
        }
    }

    /**
     * On success, it shows the server message or a fallback naming the product, then leaves the
     * screen. On error, it offers addProductToCart again as the dialog's first action.
     */
    private fun productCartObserver(state: IViewState<ResponseWrapper<ProductCart>>?) {
        state?.whichState().apply {
            when (this) {
                CommonStatus.LOADING -> {
                    loading(true)
                }
                CommonStatus.SUCCESS -> {
                    loading(false)
                    activity?.apply {
                        showSuccessMessage(
                            state?.fetchData()?.message
                                ?: getString(R.string.success_add_product, product.name)
                        )
                    }
                    if (!findNavController().popBackStack()) activity?.finish()
                }
                CommonStatus.ERROR -> {
                    loading(false)
                    // Makes sure the add button is visible again before the error dialog appears.
                    binding.addToCartBtn.toVisible()
                    showCancelableDialogError(state?.fetchError(), {
                        addProductToCart()
                    }, {}
                    )
                }
            }
        }
    }

    /**
     * The favourite icon is flipped before the request is sent, so on error only the icon and
     * field need undoing. The button is disabled while the request runs, which blocks overlapping
     * toggles.
     */
    private fun favouriteStatusObserver(state: IViewState<Any>?) {
        state?.whichState().apply {
            when (this) {
                CommonStatus.LOADING -> {
                    binding.favBtn.isEnabled = false
                }
                CommonStatus.SUCCESS -> {
                    binding.favBtn.isEnabled = true
                }
                CommonStatus.ERROR -> {
                    binding.favBtn.isEnabled = true
                    // Undoes the flip that favouriteClick applied before sending the request.
                    revertFav()
                    activity?.apply {
                        showErrorMessage(
                            state?.fetchError()?.message ?: getString(R.string.someting_wrong)
                        )
                    }
                }
            }
        }
    }

    /**
     * An empty or non-numeric counter is set to one step; otherwise the step is added and checked
     * against stock. Counter 9, step 2 and stock 10 give 11, which opens the max-stock dialog;
     * confirming it sets "10".
     */
    private fun plus() {
        val counter = binding.addToCartView.view.counter.text.toString().toFloatOrNull()
        Timber.v("counter : %s", counter)
        Timber.v("product step : %s", roundCount(product.step))
        val productStep = initViewModel.selectedUnitLifeData.value?.step ?:product.step ?: 1F
        if (counter == null) {
            binding.addToCartView.view.counter.setTextData(roundCount(productStep))
        } else {
            val newCount = counter.plus(productStep)
            // without a selected unit the step is used as the stock limit
            var stock = initViewModel.selectedUnitLifeData.value?.stock ?: productStep
            Timber.v("current stock : %s", stock)
            if (newCount > stock) {
                showDialogMaxStock(stock) {
                    // toInt truncates, so a stock of 10.5 yields "10".
                    binding.addToCartView.view.counter.setTextData(stock.toInt().toString())
                }
            } else
                binding.addToCartView.view.counter.setTextData(roundCount(newCount))
        }
        updateTotal()
    }

    /**
     * An empty or non-numeric counter is set to one step; otherwise the step is subtracted.
     */
    private fun minus() {
        val counter = binding.addToCartView.view.counter.text.toString().toFloatOrNull()
        Timber.v("counter : %s", counter)
        Timber.v("product step : %s", roundCount(product.step))
        val productStep = initViewModel.selectedUnitLifeData.value?.step ?:product.step ?: 1F
        if (counter == null) {
            binding.addToCartView.view.counter.setTextData(roundCount(productStep))
        } else {
            // With step 1, a counter of 3 becomes 2, but a counter of 2 gives 1, which is not
            // above the minimum, so the counter is set back to one step.
            val newCount = counter.minus(productStep)
            // never go below the product's minimum step
            if (newCount > product.step ?: 1F)
                binding.addToCartView.view.counter.setTextData(roundCount(newCount))
            else
                binding.addToCartView.view.counter.setTextData(roundCount(productStep))
        }
        updateTotal()
    }

    /**
     * Handles items clicked in the unit, extra and image adapters.
     */
    override fun <T> onClick(item: T) {
        when (item) {
            is Unit -> {
                // Only hands the selection to the view model; the counter and price are not
                // changed here.
                initViewModel.setUnit(item)
            }
            is Extra -> {
                // The extras adapter holds the selection itself, so only the total needs
                // recomputing from getTotalExtra.
                updateTotal()
            }
            is ImageItem -> {
                // Images with no value are ignored.
                item.image?.apply {
                    activity?.zoomImage(this)
                }
            }
        }
    }

    /**
     * Dispatches by view id; a null view matches no branch and does nothing.
     */
    override fun onClick(p0: View?) {
        when {
            p0?.id == binding.addToCartView.view.plusBtn.id -> {
                plus()
            }
            p0?.id == binding.addToCartView.view.minusBtn.id -> {
                minus()
            }
            p0?.id == binding.addToCartBtn.id -> {
                addProductToCart()
            }
            p0?.id == binding.mainHeader.mainHeaderView.backBtn.id -> {
                if (!findNavController().popBackStack()) activity?.finish()
            }
            p0?.id == binding.favBtn.id -> {
                favouriteClick()
            }
            p0?.id == binding.detailsCard.id -> {
                // A product without a description still opens the details screen, with the literal
                // "No Details".
                val description = product.description
                navigateSafe(
                    ProductWithOptionViewFragmentDirections.actionProductWithOptionViewFragmentToProductDetailsFragment(
                        description ?: "No Details"
                    )
                )
            }
            p0?.id == binding.mainHeader.mainHeaderView.otherBtn.id -> {
                activity?.shareProduct(product)
            }
            p0?.id == binding.mainHeader.mainHeaderView.searchView.id -> {
                goToSearch()
            }
            p0?.id == binding.mainHeader.mainHeaderView.scanBtn.id -> {
                goToScanBarcode()
            }
            p0?.id == binding.productBrand.id -> {
                // Without a brand, the tap does nothing.
                product.brand?.apply {
                    navigateSafe(
                        ProductWithOptionViewFragmentDirections.actionProductWithOptionViewFragmentToCategoryProductFragment(
                            brand = this
                        )
                    )
                }
            }
        }
    }

    /**
     * Flips the state locally first and then sends the new value. An unfavourited product (null)
     * becomes 1 and sends 1; a favourited one becomes null and sends 0.
     */
    private fun favouriteClick() {
        revertFav()
        with(initViewModel) {
            if (::product.isInitialized) {
                // Subscribes only when nothing is observing yet, so repeated taps do not stack
                // handlers.
                if (!productFavouriteObserver.hasActiveObservers()) observe(productFavouriteObserver, ::favouriteStatusObserver)
                setProductToFavouriteList(product.id, product.favourite ?: 0)
            }
        }
    }

    /**
     * Clamps the count to stock first; that also runs updateTotal, which stores the count and
     * price on product before it is sent with the selected unit id and extras.
     */
    private fun addProductToCart() {
        unitChangeObserver(null)
        initViewModel.addProductToCart(product, 0, initViewModel.selectedUnitLifeData.value?.id, extraAdapter.getSelectedExtra())
    }

    /**
     * Called with product in this file, so reading product.step below matches item.
     */
    private fun updateViewWithProduct(item: Product) {
        binding.apply {
            allProductView.isVisible = true
            productTitle.text = item.name
            mainHeader.mainHeaderView.title.text = item.name
            if (!item.images.isNullOrEmpty()) {
                imageAdapter.updateSlider(item.images)
            } else {
                // Without a gallery, the single main image is wrapped in a one-item list for the
                // slider.
                imageAdapter.updateSlider(arrayListOf(ImageItem("", item.image)))
            }
            // Points show only when the company has loyalty enabled and the product has more than
            // 0; null points count as 0.
            if (company.productHasLoyalty()) {
                if (item.points ?:0 > 0) {
                    pointsTv.text = item.points.toString()
                    pointsTv.toVisible()
                } else
                    pointsTv.toGone()
            } else {
                pointsTv.toGone()
            }

            productBrand.text = HtmlCompat.fromHtml(getString(R.string.by, "<font color='#0B83A8'>${item.brand?.name}</font>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
            details.text = item.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            // Any non-null favourite value counts as favourited, matching the null-or-1 toggle in
            // revertFav.
            if (item.favourite != null) favBtn.setImageResource(R.drawable.ic_fav_36)
            else favBtn.setImageResource(R.drawable.ic_un_fav_36)

            // extraGroup is only ever shown here, never hidden.
            if (!item.extra.isNullOrEmpty()) {
                extraGroup.toVisible()
            }

            // The adapters are filled only while empty, so a refresh keeps the units and extras
            // already shown. A single unit hides the unit picker.
            if (unitAdapter.itemCount == 0)
                unitAdapter.updateData((item.unit))
            if (unitAdapter.itemCount == 1)
                binding.unitExtra.toGone()

            if (extraAdapter.itemCount == 0)
                item.extra?.let { extraAdapter.updateData(it) }

            val productStep = initViewModel.selectedUnitLifeData.value?.step ?: product.step ?: 1F
            // The counter starts at the product's count, raised to at least one step: count 0 with
            // step 1 shows 1.
            val count = if (item.count >= productStep) item.count else productStep
            addToCartView.view.counter.setTextData(roundCount(count))
            updateTotal()
        }
    }

    /**
     * A swipe-to-refresh reloads the product by id.
     */
    override fun onRefresh() {
        refreshData()
    }

    /**
     * Toggles favourite between null and 1 and updates the icon to match; it does nothing before
     * product is set.
     */
    private fun revertFav() {
        if (!::product.isInitialized) return
        product.apply {
            if (favourite == null) {
                favourite = 1
                binding.favBtn.setImageResource(R.drawable.ic_fav_36)
            } else {
                favourite = null
                binding.favBtn.setImageResource(R.drawable.ic_un_fav_36)
            }
        }
    }

    /**
     * Total equals (selected unit price, or 0 with no unit, plus the selected extras) times the
     * counter. Price 5, extras 1.5 and counter 2 give 13. A non-numeric counter leaves everything
     * unchanged.
     */
    private fun updateTotal() {
        Timber.v("extra total %s", extraAdapter.getTotalExtra())
        binding.apply {
            val counter = addToCartView.view.counter.text.toString().toFloatOrNull()
            if (counter != null) {
                Timber.v("extra total %s", extraAdapter.getTotalExtra())
                totalTv.setPriceWithCurrency(
                    currency = currency,
                    price = ((initViewModel.selectedUnitLifeData.value?.price
                        ?: 0F) + extraAdapter.getTotalExtra()) * counter
                )
                // Guarded because this can run before product is assigned.
                if (::product.isInitialized) {
                    product.count = counter
                    product.price = initViewModel.selectedUnitLifeData.value?.price ?: 0F
                }
                // A count of 0 hides the counter group.
                if (counter == 0F)
                    binding.counterGroup.toGone()
                else
                    binding.counterGroup.toVisible()
            }
        }
    }

}
