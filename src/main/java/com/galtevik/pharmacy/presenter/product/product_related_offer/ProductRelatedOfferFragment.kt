/*
 * Shows one product that is in the cart together with the related products of its offer, and lets
 * the user change its quantity, remove it, open the cart or leave. The product comes from the
 * activity-scoped ProductViewModel. Quantity edits all end in the counter field: the plus and
 * minus buttons only rewrite its text, and a debounced subscription sends the settled value to
 * addProductToCart. Cart results come back through productCartObserver. Its temp data routes each
 * result either to the main product or to a single related item in relatedProductAdapter.
 * onCreateInit must run before any click, because it sets the lateinit product; removeListener
 * undoes the listeners and the subscription.
 */
package com.galtevik.pharmacy.presenter.product.product_related_offer

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogMaxStockBinding
import com.galtevik.pharmacy.databinding.FragmentProductRelatedOfferBinding
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.cart.list.RelatedCartProductAdapter
import com.galtevik.pharmacy.presenter.product.ProductViewModel
import com.galtevik.pharmacy.presenter.product.product_related_offer.list.RelatedProductAdapter
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ProductRelatedOfferFragment : Hilt_ProductRelatedOfferFragment(),
    View.OnClickListener, OnItemClicked {

    /**
     * Receives every related-product click through the OnItemClicked callback registered in
     * initClicks.
     */
    @Inject
    lateinit var relatedProductAdapter: RelatedProductAdapter

    /**
     * Currency text passed to setPriceWithCurrency for the main price.
     */
    @Inject
    lateinit var currency: String

    /**
     * Lists only the related products whose cart quantity is above zero; it is rebuilt after each
     * cart result.
     */
    private val addedProductAdapter by lazy { RelatedCartProductAdapter() }

    private lateinit var product: Product
    /**
     * Set only in initClicks, so removeListener checks isInitialized before disposing it.
     */
    private lateinit var disposable: Disposable

    override fun onCreateInit() {
        // The product is kept across view recreation and is loaded only the first time. Either
        // productObserver or productListObserver must already hold data, or the non-null assertion
        // throws.
        if (!this::product.isInitialized) {
            product = initViewModel.productObserver.value?.fetchData()?.data
                ?: initViewModel.productListObserver.value?.fetchData()?.data?.first()!!
            product.updateData()
        }
        // Runs on every onCreateInit, so a recreated view shows the current cart quantity and
        // offer again.
        updateViewWithProduct(product)
        initClicks()
        initObserver()
    }

    private fun initObserver() {
        // Drops this fragment's earlier observer before registering, so a recreated view does not
        // handle each cart update twice.
        initViewModel.cartProductObserver.removeObservers(this)
        observe(this, initViewModel.cartProductObserver, this::productCartObserver)
    }

    private fun loadProduct() {
        initViewModel.getProductById(product.id)
    }

    private fun initClicks() = binding.run {
        contuneShopingBtn.setOnClickListener(this@ProductRelatedOfferFragment)
        openCartBtn.setOnClickListener(this@ProductRelatedOfferFragment)
        plusBtn.setOnClickListener(this@ProductRelatedOfferFragment)
        removeCartBtn.setOnClickListener(this@ProductRelatedOfferFragment)
        minusBtn.setOnClickListener(this@ProductRelatedOfferFragment)

        // Pushes the typed quantity to the cart once typing settles
        disposable = RxTextView.textChanges(counter)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString().toFloatOrNull() ?: 0f }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A cleared or non-numeric field maps to 0 and is ignored, so typing never removes
                // the item. Equal values are skipped, so the quantity written by
                // updateViewWithProduct does not re-add the item. For example, typing 3 while the
                // cart holds 2 sets count to 3 and calls addProductToCart.
                if (it > 0) {
                    if (product.productCart?.quantity != it) {
                        product.count = it
                        initViewModel.addProductToCart(product)
                    }
                }
            }


        relatedProductAdapter.setListener(this@ProductRelatedOfferFragment)
    }

    override fun removeListener() {
        binding.run {
            contuneShopingBtn.setOnClickListener(null)
            openCartBtn.setOnClickListener(null)
            plusBtn.setOnClickListener(null)
            removeCartBtn.setOnClickListener(null)
            minusBtn.setOnClickListener(null)
            counter.addTextChangedListener(null)
        }

        // removeListener may run before initClicks ever created the subscription.
        if (this::disposable.isInitialized) {
            if (!disposable.isDisposed)
                disposable.dispose()
        }
        relatedProductAdapter.setListener(null)
    }

    override fun getViewBinding(): FragmentProductRelatedOfferBinding =
        FragmentProductRelatedOfferBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<ProductViewModel> = activityViewModels()

    override fun onClick(p0: View?) {
        p0?.hideKeypad()

        when (p0?.id) {
            binding.plusBtn.id -> {
                if (!this::product.isInitialized) return
                val next = binding.counter.text.toString().toFloatOrNull() ?: return
                // step defaults to 1. With step 0.5, counter 2.0 and stock 2.5, the counter
                // becomes 2.5. The next click would give 3.0, so the dialog shows instead, and
                // plus stays disabled until the dialog callback re-enables it.
                if (next + (product.step ?: 1f) <= product.stock) {
                    binding.counter.setText((next + (product.step ?: 1f)).toString())
                } else {
                    binding.plusBtn.isEnabled = false
                    showDialogMaxStock(product.stock) {
                        binding.plusBtn.isEnabled = true
                    }
                }
            }

            binding.minusBtn.id -> {
                val next = binding.counter.text.toString().toFloatOrNull()
                Timber.v("reminder : %s", relatedProductAdapter.getReminder())
                // Minus only acts while the result stays above 0. With counter 1 and step 1
                // nothing happens, so removal is left to removeCartBtn. With a reminder of 3 and
                // counter 4, the new value 3 is not below the reminder and is accepted. The
                // counter text change then reaches the cart through the debounced subscription.
                if ((next ?: return) - (product.step ?: 1f) > 0) {
                    // The quantity may not drop below what the related products still need
                    if (relatedProductAdapter.getReminder() > next - (product.step ?: 1f))
                        DialogUtils.showRelatedMaxStockPopup(
                            binding.counter.context,
                            product.name.orEmpty(),
                            DialogMaxStockBinding.inflate(layoutInflater)
                        )
                    else
                        binding.counter.setText((next - (product.step ?: 1f)).toString())
                }
            }

            binding.removeCartBtn.id -> {
                initViewModel.removeFromCart(product)
            }

            binding.openCartBtn.id -> {
                // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task, with "dest" naming
                // the cart destination. The current activity is then finished.
                val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                    putExtra("dest", R.id.cart_dest)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
                activity?.finish()
            }

            binding.contuneShopingBtn.id -> {
                activity?.finish()
            }
        }
    }

    override fun <T> onClick(item: T) {
        if (item is Product) {
            // A related product with a count adds it under the main product's cart id, or 0 when
            // that has no cart. Otherwise it is removed using its own cart id. A Float item is
            // treated as a stock limit and only shows the dialog, which has an empty dismiss
            // callback.
            if (item.count > 0) initViewModel.addProductToCart(item, product.productCart?.id ?: 0)
            else initViewModel.removeFromCart(item.id,item.productCart?.id ?: 0)
        }
        else if (item is Float)
            showDialogMaxStock(item){

            }
    }

    private fun updateViewWithProduct(it: Product) = binding.run {
        productName.text = it.name

        productImage.loadFrom(it.image)

        // The counter starts from the cart quantity, or 0 when there is no cart entry.
        counter.text = roundCount(it.productCart?.quantity ?: 0f)

        priceAfter.setPriceWithCurrency(currency, it.price)

        // With no cart entry the screen navigates back, but the rest of the view is still filled.
        if (it.productCart == null) activity?.onBackPressed()

        it.offer?.let { o ->
            productOffer.text = o.name
            addProductRec.adapter = addedProductAdapter
            relatedProductOfferRec.adapter = relatedProductAdapter
            // Queued on the view so it runs after both adapters are attached. The related
            // adapter's maximum is taken from the main product's cart quantity.
            relatedProductOfferRec.post {
                relatedProductAdapter.updateMax(it.productCart?.quantity ?: 0f)
                o.relatedProduct?.map { p ->
                    p.offer = product.offer
                    p
                }?.let { list ->
                    relatedProductAdapter.updateDataList(list)
                    addedProductAdapter.updateProductList(
                        list.filter { p -> (p.productCart?.quantity ?: 0f) > 0f }
                    )
                }
            }
        }
    }

    internal fun productCartObserver(it: IViewState<ResponseWrapper<ProductCart>>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                // A Product temp means the main product's request and drives the page progress
                // bar. Any other value is cast to an Int, with 0 for null, and handed to
                // showItemLoading for one related item.
                if (it.fetchTempData() is Product)
                    binding.productProgress.visibility = View.VISIBLE
                else
                    relatedProductAdapter.showItemLoading(
                        it.fetchTempData() as Int? ?: 0,
                        it.whichState()
                    )
            }

            CommonStatus.SUCCESS -> {
                if (it.fetchTempData() is Product) {
                    binding.productProgress.visibility = View.GONE
                    if (this::product.isInitialized) {
                        // A returned cart with an id replaces the product's cart and becomes the
                        // new related maximum. A cart without an id means the product left the
                        // cart: the back stack is popped, or the activity finishes when there is
                        // nothing to pop. The early return skips the added-list refresh.
                        it.fetchData()?.data?.id?.let { _ ->
                            product.productCart = it.fetchData()?.data
                            it.fetchData()?.data?.quantity?.let { quantity ->
                                relatedProductAdapter.updateMax(
                                    quantity
                                )
                            }
                        } ?: run {
                            if (!findNavController().popBackStack())
                                activity?.finish()
                            return
                        }
                    }
                } else
                    relatedProductAdapter.showItemLoading(
                        it.fetchTempData() as Int? ?: 0,
                        it.whichState(),
                        it.fetchData()?.data?.id?.let { _ ->
                            it.fetchData()?.data
                        }
                    )

                // The added list is rebuilt from the adapter after each related-item change so
                // both lists agree.
                addedProductAdapter.updateProductList(relatedProductAdapter.getAddedProductCart())
            }

            CommonStatus.ERROR -> {
                if (it.fetchTempData() is Product)
                    binding.productProgress.visibility = View.GONE
                else
                    relatedProductAdapter.showItemLoading(
                        it.fetchTempData() as Int? ?: 0,
                        it.whichState()
                    )

                // The list is also rebuilt after an error so it matches the adapter's current
                // state.
                addedProductAdapter.updateProductList(relatedProductAdapter.getAddedProductCart())
            }
        }
    }
}
