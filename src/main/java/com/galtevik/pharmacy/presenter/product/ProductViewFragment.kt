/*
 * Shows one product's detail screen and keeps its cart quantity, favourite state, offer prices and
 * suggested products in step with a ProductViewModel shared with the activity. onCreateInit
 * registers the product and cart observers, takes the product from the view model's cached state
 * when none is set, and draws it through updateViewWithProduct and its helper methods. User input
 * arrives through onClick, the adapters' item callback and two watchers on the quantity counter,
 * and it ends as view-model calls such as addProductToCart, removeFromCart or
 * setProductToFavouriteList. Their responses come back through productObserver,
 * productCartObserver and favouriteStatusObserver, which update the lateinit product field and the
 * views.
 */
package com.galtevik.pharmacy.presenter.product

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.*
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogProductWithRelatedAddedBinding
import com.galtevik.pharmacy.databinding.DialogSuccessOfferAddedBinding
import com.galtevik.pharmacy.databinding.FragmentProductViewBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.ImageItem
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.product.list.SuggestProductAdapter
import com.galtevik.pharmacy.presenter.product.list.ProductImageAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own click listener, text watcher and item-click callback, so this one
 * instance handles every view and adapter event.
 */
@AndroidEntryPoint
class ProductViewFragment : Hilt_ProductViewFragment(), View.OnClickListener, TextWatcher, OnItemClicked {


    override fun onCreateInit() {
        // Adds the strike-through flag to the existing paint flags, so the old price is drawn
        // crossed out wherever it is shown.
        binding.priceBefore.paintFlags = binding.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        initViewModel.apply {
            observe(cartProductObserver) { this@ProductViewFragment.productCartObserver(it) }
            // Drops observers of productObserver that are owned by the activity before observing
            // it again, so callbacks from an earlier screen on this shared view model do not fire
            // alongside this one.
            productObserver.removeObservers(requireActivity())
            observe(productObserver) { this@ProductViewFragment.productObserver(it) }

            // When no product was set, the latest single-product response is used, or else the
            // first item of the latest product-list response; updateData is then called on it
            // once.
            if (!::product.isInitialized) {
                val data = (productObserver.value?.fetchData())?.data
                    ?: productListObserver.value?.fetchData()?.data?.first()!!
                product = data
                product.updateData()
            }
            updateViewWithProduct(product)
        }
        binding.productImage.setSliderAdapter(imageAdapter)
        // Attaches the debounced counter watcher, which is separate from the fragment's own
        // TextWatcher attached in setListener.
        getCounterObserver()

    }

    /**
     * The reloaded product comes back through productObserver; pull-to-refresh and the error
     * dialog's retry both use this.
     */
    private fun refreshData() {
        initViewModel.getProductById(product.id)
    }

    private fun updateViewWithProduct(product: Product) {
        binding.apply {

            allProductView.visibility = View.VISIBLE
            productTitle.text = product.name
            mainHeader.mainHeaderView.title.text = product.name

            sliderView(product)
            loyaltyView(product)
            recommendedProductView(product)
            brandView(product)

            details.showHtml(product.description ?: "")

            updateProductViewBaseOnStock()

            // Out-of-stock products stop here, so the cart controls, offer prices and favourite
            // icon are not touched; updateProductViewBaseOnStock has already hidden or blanked
            // those views.
            if (!product.hasStock()) return
            productIsAdded(product)

            viewOffer(product)

            if (product.favourite != null) favBtn.setImageResource(R.drawable.ic_fav_36)
            else favBtn.setImageResource(R.drawable.ic_un_fav_36)
        }
    }

    private fun recommendedProductView(product: Product) {
        // A null list and an empty list both detach the adapter and hide the whole suggestion
        // group.
        val hideRecommendProduct = product.suggestProduct.isNullOrEmpty()
        if (hideRecommendProduct) {
            binding.suggestProductRec.adapter = null
            binding.sugestProductGroup.toGone()
        } else {
            binding.suggestProductRec.adapter = productAdapter
            binding.sugestProductGroup.toVisible()
            productAdapter.updateDataList(product.suggestProduct!!)
        }
    }

    private fun loyaltyView(product: Product) {
        // Visibility follows only the product, but the points text is written only when the
        // injected company's productHasLoyalty also returns true.
        binding.loyaltyView.mangeVisibility(product.hasLoyalty())
        if (company.productHasLoyalty() && product.hasLoyalty())
            binding.loyaltyView.text = product.points.toString()
    }

    private fun sliderView(product: Product) {
        // With no gallery images, the slider gets a one-item list built from the single
        // product.image.
        if (product.images.isNullOrEmpty()) imageAdapter.updateSlider(
            arrayListOf(ImageItem("", product.image))
        )
        else imageAdapter.updateSlider(product.images)
        // The counter starts at the product's quantity, formatted by roundCount.
        binding.addCartView.view.counter.setTextData(product.quantity.roundCount())
    }

    private fun brandView(product: Product) {
        binding.productBrand.apply {
            if (product.brand == null) toGone()
            else {
                toVisible()
                // The brand name is wrapped in a font tag, put into the R.string.by format, and
                // the result is rendered as HTML.
                val formattedText = getString(
                    R.string.by,
                    "<font color='#0B83A8'>${product.brand?.name}</font>"
                )
                showHtml(formattedText)
            }
        }
    }

    private fun productIsAdded(product: Product) {
        // The two cart controls get opposite flags from isInCart, so addToCart and addCartView
        // always change in opposite directions.
        binding.addToCart.mangeVisibility(!product.isInCart())
        binding.addCartView.mangeVisibility(product.isInCart())
    }

    private fun viewOffer(product: Product) {
        binding.offerTitle.mangeVisibility(product.hasOffer())
        if (product.offer != null) {
            binding.offerTitle.text = product.offer?.name
            // With an offer, the offer price replaces the regular price; the crossed-out old price
            // is set only for the three listed offer types, and other types leave priceBefore as
            // it was.
            binding.priceAfter.setPriceWithCurrency(currency, product.offerPrice)

            when (product.offer?.type) {
                OfferType.SPECIAL_PRICE, OfferType.PERCENTAGE, OfferType.BUY_TWO_PAY_ONE -> {
                    binding.priceBefore.toVisible()
                    binding.priceBefore.setPriceWithCurrency(currency, product.offerOldPrice)
                }
                else -> {}
            }
        } else {
            // Without an offer, the old-price text is cleared and priceAfter shows the regular
            // price.
            binding.priceBefore.text = ""
            binding.priceAfter.setPriceWithCurrency(currency, product.price)
        }
    }

    private fun updateProductViewBaseOnStock() {
        binding.outOfStockMessage.mangeVisibility(!product.hasStock())
        if (!product.hasStock()) {
            binding.addToCart.toGone()
            binding.addCartView.toGone()
            // INVISIBLE rather than GONE keeps the space of the price and offer views, so the
            // layout does not shift for out-of-stock products.
            binding.priceBefore.visibility = View.INVISIBLE
            binding.priceAfter.visibility = View.INVISIBLE
            binding.offerTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * Holds the pending debounced cart sync; each counter edit cancels it and starts a new one.
     */
    private var counterChangeJob: Job? = null

    // Debounces counter edits before syncing the new quantity with the cart
    private fun getCounterObserver() {
        binding.addCartView.view.counter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

                counterChangeJob?.cancel()

                // Debounce: typing "2" and then "25" within one second cancels the first job, so
                // only 25 is handled, 1000 ms after the last edit.
                counterChangeJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)

                    val s = editable.toString()
                    val count = s.toFloatOrNull() ?: 0.0f
                    // Nothing is sent while the counter still has focus; removeFocus makes it
                    // unfocusable, which lets the sync go through.
                    if (::product.isInitialized && !binding.addCartView.view.counter.hasFocus()) {
                        // The value must lie within 0..stock and be non-zero; with a stock of 10,
                        // "12", "0" and non-numeric text (parsed as 0) are all ignored.
                        if (count in 0f..product.stock && count != 0f) {


                            // Runs on Main while changing the product and calling the
                            // view model.
                            withContext(Dispatchers.Main) {

                                // Only a quantity that differs from the cart record is sent, so
                                // writing the confirmed quantity back into the counter does not
                                // send it again.
                                if (count > 0.0f && product.productCart?.quantity != count) {
                                    product.count = count
                                    initViewModel.addProductToCart(product)
                                }

                            }

                        }
                    }
                }

            }

        })
    }

    private fun productObserver(it: IViewState<ResponseWrapper<Product>>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                binding.refreshLayout.isRefreshing = true
            }

            CommonStatus.SUCCESS -> {
                binding.refreshLayout.isRefreshing = false

                // A successful response with data replaces the product field and redraws the whole
                // screen.
                it.fetchData()?.data?.let { data ->
                    product = data
                    updateViewWithProduct(data)
                }
                // A successful response with no data shows a popup whose action pops the back
                // stack, or finishes the activity when there is nothing to pop.
                if (it.fetchData()?.data == null) {
                    DialogUtils.showGenericActionPopup(requireActivity(),
                        getString(R.string.got_back),
                        {
                            if (!findNavController().popBackStack()) activity?.finish()
                        },
                        {

                        },
                        getString(R.string.sorry),
                        getString(R.string.product_not_found),
                        false
                        , R.drawable.ic_auth_error
                    )
                }
            }

            CommonStatus.ERROR -> {
                binding.refreshLayout.isRefreshing = false
                // The error dialog offers a retry through refreshData and a back press as its
                // second action.
                showCancelableDialogError(it.fetchError(), { refreshData() }, { activity?.onBackPressed() })
            }

            else -> {}
        }
    }

    private fun productCartObserver(it: IViewState<ResponseWrapper<ProductCart>>?) {
        // The temp data carries the Product the cart request was made for; events without a
        // Product there are ignored.
        val productInView = it?.fetchTempData() as? Product ?: return
        when (it.whichState()) {
            CommonStatus.LOADING -> {
                // Requests for the product on screen drive its own loading state, and requests for
                // any other id are forwarded to that item in the suggestion adapter.
                if (productInView.id == product.id) updateProductLoading(true)
                else productAdapter.showItemLoading(productInView.id, true)
            }

            CommonStatus.SUCCESS -> {

                if (productInView.id == product.id) {
                    updateProductLoading(false)

                    // A non-null quantity means the product is now in the cart, so the counter
                    // replaces the add button; a null quantity means it was removed, so the
                    // counter resets to 0.
                    if (it.fetchData()?.data?.quantity != null) {
                        binding.addCartView.visibility = View.VISIBLE
                        binding.addToCart.visibility = View.GONE
                        showOfferSpecialSuccessDialog()
                    } else {
                        binding.addCartView.view.counter.setTextData(0f.roundCount())
                        binding.addCartView.visibility = View.GONE
                        binding.addToCart.visibility = View.VISIBLE
                    }
                    // The cart record is stored before the isInCart check, so the check below sees
                    // the state this response just reported.
                    product.productCart = it.fetchData()?.data

                    if (product.isInCart()) {
                        // Related-offer products go on to the offer screen once they are in the
                        // cart.
                        if (product.isRelatedOffer())
                            navigateSafe(ProductViewFragmentDirections.productProductOffer())
                    }

                } else {
                    // Suggested items get their cart record only when it has a quantity, and null
                    // otherwise.
                    productAdapter.showItemLoading(
                        productInView.id,
                        false,
                        cart = if (it.fetchData()?.data?.quantity != null) it.fetchData()?.data else null
                    )
                }
            }

            CommonStatus.ERROR -> {
                if (productInView.id == product.id) updateProductLoading(false)
                else productAdapter.showItemLoading(productInView.id, false)
            }

            else -> {}
        }
    }

    /**
     * While a cart request is pending, the counter block is disabled, the add button is dimmed to
     * half opacity and a spinner is shown.
     */
    private fun updateProductLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.addCartView.isEnabled = false
            binding.addToCart.alpha = 0.5f
            binding.productLoading.visibility = View.VISIBLE
        } else {
            binding.addCartView.isEnabled = true
            binding.addToCart.alpha = 1f
            binding.productLoading.visibility = View.GONE
        }
    }

    /**
     * The button is disabled during the request; on error, revertFav undoes the local toggle made
     * by onFavClicked before the request was sent.
     */
    private fun favouriteStatusObserver(it: IViewState<Any>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                binding.favBtn.isEnabled = false
            }

            CommonStatus.SUCCESS -> {
                binding.favBtn.isEnabled = true
            }

            CommonStatus.ERROR -> {
                binding.favBtn.isEnabled = true
                revertFav()
                activity?.let { activity ->
                    activity.showErrorMessage(it.fetchError()?.message ?: getString(R.string.someting_wrong))
                }
            }

            else -> {}
        }
    }

    /**
     * Toggles favourite between null and 1 and swaps the icon; it makes the local change in
     * onFavClicked and also undoes it after an error.
     */
    private fun revertFav() {
        if (!::product.isInitialized) return
        if (product.favourite == null) {
            product.favourite = 1
            binding.favBtn.setImageResource(R.drawable.ic_fav_36)
        } else {
            product.favourite = null
            binding.favBtn.setImageResource(R.drawable.ic_un_fav_36)
        }
    }

    /**
     * Example: counter 2, step 0.5, stock 3 gives 2.5. At counter 3, 3.5 is above the stock, so
     * the add and plus buttons are disabled until the max-stock dialog's callback restores them.
     * Unparseable text does nothing.
     */
    private fun updateProductQuantity() {
        val count = binding.addCartView.view.counter.text.toString().toFloatOrNull()
        count?.let {
            val newQuantity = it + product.stepByFactor

            // The new counter text then reaches the debounced watcher, which is what sends it to
            // the cart.
            if (newQuantity <= product.stock) binding.addCartView.view.counter.setTextData(
                newQuantity.roundCount()
            )
            else {
                binding.addToCart.isEnabled = false
                binding.addCartView.view.plusBtn.isEnabled = false

                showDialogMaxStock(product.stock) {
                    doAfterMaxStockDialog()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // The keypad is hidden before any action, then the handler is chosen by view id.
        view?.hideKeypad()
        when (view?.id) {

            // header view id
            binding.mainHeader.mainHeaderView.backBtn.id -> {
                activity?.onBackPressed()
            }
            binding.mainHeader.mainHeaderView.otherBtn.id -> {
                activity?.let {
                    it.shareProduct(product = product)
                }
            }
            // The add button and the counter's plus button share one path, which goes through the
            // offer checks in showOfferDialog.
            binding.addToCart.id, binding.addCartView.view.plusBtn.id -> {
                onAddToCartClicked()
            }
            binding.addCartView.view.minusBtn.id -> {
                onMinusClicked()
            }
            binding.addCartView.view.removeCartBtn.id -> {
                removeFromCart()
            }
            binding.detailsCard.id -> {
                onShowMoreDetailsClicked()
            }
            binding.favBtn.id -> {
                onFavClicked()
            }
            binding.mainHeader.mainHeaderView.searchView.id -> {
                goToSearch()
            }
            binding.mainHeader.mainHeaderView.scanBtn.id -> {
                goToScanBarcode()
            }
            binding.productImage.id -> {
                onSliderClicked()
            }
            binding.productBrand.id -> {
                product.brand?.let {
                    navigateSafe(ProductViewFragmentDirections.actionProductViewFragmentToCategoryProductFragment(brand = it))
                }
            }

        }
    }

    private fun onSliderClicked() {
        // Zooms the product's main image, not the slide that is being shown.
        product.image?.let { image ->
            activity?.let {
                it.zoomImage(image)
            }
        }
    }

    private fun onShowMoreDetailsClicked() {
        if (::product.isInitialized) {
            navigateSafe(ProductViewFragmentDirections.productViewToProductDetails(product.description ?: ""))
        }
    }

    private fun onAddToCartClicked() {
        if (!::product.isInitialized) return

        // Normalises the counter and takes its focus away before the quantity is stepped.
        removeFocus()
        showOfferDialog()
    }

    private fun onMinusClicked() {
        removeFocus()

        if (::product.isInitialized) {
            (binding.addCartView.view.counter.text.toString().toFloatOrNull())?.let {
                // Decreases only while at least one step remains: with step 1, a counter of 2
                // becomes 1, and a counter of 1 stays; removal goes through removeCartBtn.
                if (it - product.stepByFactor >= product.stepByFactor)
                    binding.addCartView.view.counter.setTextData((it - product.stepByFactor).roundCount())
            }
        }
    }


    private fun removeFromCart() {
        initViewModel.removeFromCart(product)
    }

    private fun onFavClicked() {
        // The change is applied locally first; the request then sends the new state, where a
        // favourite of null is sent as 0.
        revertFav()
        if (!::product.isInitialized) return
        initViewModel.apply {
            // Registers the favourite observer only when it has no active observers, so repeated
            // taps do not add duplicate callbacks.
            if (!productFavouriteObserver.hasActiveObservers())
                observe(productFavouriteObserver) { this@ProductViewFragment.favouriteStatusObserver(it) }
            setProductToFavouriteList(product.id, product.favourite ?: 0)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // Enables and brightens the add button only when the counter differs from the current
        // quantity; zero, negative or unparseable text leaves it as it is.
        val count = editable.toString().toFloatOrNull() ?: return

        if (::product.isInitialized) {
            if (count > 0.0f) {
                if (count == product.quantity) {
                    binding.addToCart.alpha = 0.5f
                    binding.addToCart.isEnabled = false
                } else {
                    binding.addToCart.alpha = 1.0f
                    binding.addToCart.isEnabled = true
                }
            }
        }

    }


    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }


    /**
     * Lists the suggested products; its item clicks return through onClick(item).
     */
    @Inject
    lateinit var productAdapter: SuggestProductAdapter

    /**
     * Created lazily on first use and reused for every slider update of this fragment.
     */
    private val imageAdapter: ProductImageAdapter by lazy { ProductImageAdapter() }


    @Inject
    lateinit var company: Company

    /**
     * Passed to every price display and to the offer-saved dialog.
     */
    @Inject
    lateinit var currency: String

    override fun getViewBinding(): FragmentProductViewBinding {
        return FragmentProductViewBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): Lazy<ProductViewModel> {
        // Activity-scoped, so the cached product and list states read in onCreateInit come from
        // screens that used the same view model.
        return activityViewModels<ProductViewModel>()
    }

    override fun setListener() {
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        binding.apply {
            mainHeader.mainHeaderView.backBtn.setOnClickListener(this@ProductViewFragment)
            mainHeader.mainHeaderView.otherBtn.setOnClickListener(this@ProductViewFragment)
            mainHeader.mainHeaderView.scanBtn.setOnClickListener(this@ProductViewFragment)
            mainHeader.mainHeaderView.searchView.setOnClickListener(this@ProductViewFragment)

            favBtn.setOnClickListener(this@ProductViewFragment)
            addCartView.view.plusBtn.setOnClickListener(this@ProductViewFragment)
            addCartView.view.minusBtn.setOnClickListener(this@ProductViewFragment)
            addToCart.setOnClickListener(this@ProductViewFragment)
            addCartView.view.removeCartBtn.setOnClickListener(this@ProductViewFragment)
            detailsCard.setOnClickListener(this@ProductViewFragment)
            addCartView.view.counter.addTextChangedListener(this@ProductViewFragment)


            productAdapter.setListener(this@ProductViewFragment)
            imageAdapter.setListener(this@ProductViewFragment)

            productImage.setOnClickListener(this@ProductViewFragment)
            // On submit, any parsed value up to the stock is sent straight to the cart, a value
            // above the stock opens the max-stock dialog, and unparseable text restores the
            // current quantity.
            addCartView.view.counter.onSubmit {

                val count =
                    binding.addCartView.view.counter.text.toString().toFloatOrNull()

                if (count != null) {
                    if (count <= product.stock) {
                        product.count = count
                        initViewModel.addProductToCart(product)
                    } else {
                        showDialogMaxStock(product.stock) {
                            doAfterMaxStockDialog()
                        }
                    }
                } else {
                    binding.addCartView.view.counter.setTextData(product.quantity.roundCount())
                }

            }

            addCartView.view.counter.setOnClickListener {
                // Makes the counter editable by touch again after removeFocus has made it
                // unfocusable.
                it.isFocusableInTouchMode = true
            }
            productBrand.setOnClickListener(this@ProductViewFragment)

        }
    }

    private fun doAfterMaxStockDialog() {
        // Clamps the counter to the stock and re-enables the buttons that updateProductQuantity
        // disabled.
        binding.addCartView.view.counter.setTextData(product.stock.roundCount())
        binding.addToCart.isEnabled = true
        binding.addCartView.view.plusBtn.isEnabled = true
    }

    override fun <T> onClick(item: T) {
        when (item) {
            is Product -> {
                // Suggested products with a positive count are added; otherwise they are removed
                // by id and cart id, with 0 used when there is no cart record.
                if (item.count > 0f) initViewModel.addProductToCart(item)
                else initViewModel.removeFromCart(item.id, item.productCart?.id ?: 0)
            }
            is ImageItem -> {
                item.image?.let { image ->
                    activity?.let {
                        it.zoomImage(image)
                    }
                }
            }
            is Int -> {
                // An Int is treated as a product id and opens this same screen for that product.
                navigateSafe(ProductViewFragmentDirections.actionProductViewFragmentSelf(productId = item))
            }
        }
    }

    private fun showOfferDialog() {
        // In the cart: related-offer products open the offer screen and others step the quantity
        // up. Not in the cart: products with an offer first show the offer dialog, whose retry
        // listener does the step.
        if(product.isInCart()){
            if (product.isRelatedOffer())
                navigateSafe(ProductViewFragmentDirections.productProductOffer())
            else
                updateProductQuantity()
        } else {
            if (product.hasOffer()) {
                DialogUtils.showOfferDialog(requireContext(),
                    DialogProductWithRelatedAddedBinding.inflate(layoutInflater),
                    offer = product.offer,
                    retryListener = { updateProductQuantity() }
                )
            } else
                updateProductQuantity()
        }

    }

    private fun showOfferSpecialSuccessDialog() {
        if (!::product.isInitialized) return
        // The savings dialog appears only for PERCENTAGE and SPECIAL_PRICE offers, showing
        // savedAmount in the injected currency.
        if (product.offer?.type in arrayOf(OfferType.PERCENTAGE, OfferType.SPECIAL_PRICE)) {
            DialogUtils.showSuccessOfferAdded(requireActivity(),
                DialogSuccessOfferAddedBinding.inflate(layoutInflater),
                saved = product.savedAmount,
                currency = currency
            )
        }
    }

    override fun removeListener() {
        // Clears the listeners that setListener registered, including both adapters' item
        // callbacks.
        binding.refreshLayout.setOnRefreshListener(null)
        binding.apply {
            mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
            mainHeader.mainHeaderView.searchView.setOnClickListener(null)
            mainHeader.mainHeaderView.scanBtn.setOnClickListener(null)
            mainHeader.mainHeaderView.otherBtn.setOnClickListener(null)

            favBtn.setOnClickListener(null)
            addCartView.view.plusBtn.setOnClickListener(null)
            addCartView.view.minusBtn.setOnClickListener(null)
            addToCart.setOnClickListener(null)
            detailsCard.setOnClickListener(null)
            addCartView.view.removeCartBtn.setOnClickListener(null)
            addCartView.view.counter.addTextChangedListener(null)
            addCartView.view.counter.setOnTouchListener(null)
            productImage.setOnClickListener(null)
            productBrand.setOnClickListener(null)

            productAdapter.setListener(null)
            imageAdapter.setListener(null)
        }
    }

    private fun removeFocus() {
        val editable = binding.addCartView.view.counter

        editable.hideKeypad()
        // Making the counter unfocusable lets the debounced watcher's hasFocus check pass.
        editable.isFocusable = false

        val count =
            binding.addCartView.view.counter.text.toString()
        val newQ = product.quantity.roundCount()
        // Blank, zero or unparseable text is reset to the current quantity. Text above the stock
        // opens the max-stock dialog: with a stock of 5, "8" ends with the counter set to 5.
        if (count.isBlank()) {
            editable.setTextData(newQ)
        } else if ((count.toFloatOrNull()
                ?: 0f) == 0f
        ) editable.setTextData(newQ)
        else {
            val newCount = count.toFloat()
            if (newCount > product.stock) showDialogMaxStock(product.stock) {
                doAfterMaxStockDialog()
            }
        }
    }

    /**
     * The product on screen: set in onCreateInit or replaced by each successful product response,
     * so handlers check isInitialized before use.
     */
    lateinit var product: Product
}
