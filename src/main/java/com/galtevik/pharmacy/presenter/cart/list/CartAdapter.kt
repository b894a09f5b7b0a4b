/*
 * Shows cart products in a RecyclerView with two row kinds: a product row with an editable
 * quantity counter and +/- buttons, and a row for related-product offers that holds a nested list.
 * updateDataList replaces the whole list through DiffUtil. showItemLoading then updates one item
 * in place as its cart request moves from LOADING to SUCCESS or ERROR, and previousQuantity keeps
 * the old cart quantity so an error can restore it. Quantity changes reach listener as the Product
 * with count set, coming from submit, the remove button or debounced typing, while row taps and
 * +/- on other offer types send only the id. Each product row's debounce subscription is created
 * when the row attaches and disposed when it detaches.
 */
package com.galtevik.pharmacy.presenter.cart.list

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.mangeVisibility
import com.galtevik.pharmacy.common.extention.onSubmit
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.setTextData
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.diff.ProductDiffUtil
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.DialogMaxStockBinding
import com.galtevik.pharmacy.databinding.ItemLayoutCartOfferRelatedBinding
import com.galtevik.pharmacy.databinding.ItemLayoutProductBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.network.CommonStatus
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * currency is passed to every price label, and company decides whether loyalty points are shown in
 * either row kind.
 */
class CartAdapter @Inject constructor(
    private val currency: String,
    private val company: Company
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onClick gets the Product when a quantity change is requested and the product id for row taps
     * and for +/- on offers handled elsewhere; while null, all of these events are dropped.
     */
    var listener: OnItemClicked? = null
    /**
     * Mutated in place by updateDataList and showItemLoading; items are mutable, so the holders
     * and this list share the same Product objects.
     */
    private var dataList: ArrayList<Product> = arrayListOf()
    /**
     * Maps product id to its cart quantity saved at LOADING; the entry is removed at SUCCESS or
     * ERROR.
     */
    private val previousQuantity = HashMap<Int, Float?>()

    // Update Adapter with Product Items using Diff-Util
    fun updateDataList(data: List<Product>) {
        // The diff is computed synchronously against the old contents before they are cleared;
        // clearing first would diff against an empty list.
        val diffResult = DiffUtil.calculateDiff(ProductDiffUtil(dataList, data))
        dataList.clear()
        dataList.addAll(data)
        // Dispatched after the swap so the resulting bind calls read the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    fun isEmpty(): Boolean = dataList.isEmpty()

    /**
     * An id not in the list is ignored. On SUCCESS a null cart means the product left the cart, so
     * its row is removed.
     */
    fun showItemLoading(id: Int, status: CommonStatus, cart: ProductCart? = null) {
        val position = dataList.indexOfFirst { it.id == id }
        if (position > -1) {
            when (status) {
                CommonStatus.LOADING -> {
                    // Optimistic update, for example cart quantity 2 and requested count 5: 2 is
                    // saved, the row shows 5 and is dimmed while loading.
                    dataList[position].isLoading = true
                    dataList[position].productCart?.let { previousQuantity[id] = it.quantity }
                    dataList[position].productCart?.quantity = dataList[position].count
                    this.notifyItemChanged(position)
                }
                CommonStatus.SUCCESS -> {
                    // The saved quantity is dropped once the server result is known.
                    previousQuantity.remove(id)
                    if (cart == null) {
                        this.dataList.removeAt(position)
                        this.notifyItemRemoved(position)
                    } else {
                        dataList[position].isLoading = false
                        dataList[position].productCart = cart
                        this.notifyItemChanged(position)
                    }
                }
                CommonStatus.ERROR -> {
                    dataList[position].isLoading = false
                    // Restores the saved quantity, so the row above goes back from 5 to 2; nothing
                    // is restored if no non-null value was saved.
                    previousQuantity.remove(id)?.let { dataList[position].productCart?.quantity = it }
                    this.notifyItemChanged(position)
                }
                else -> {}
            }
        }
    }

    /**
     * Items without an offer get -1, which onCreateViewHolder treats like any non-related type.
     */
    override fun getItemViewType(position: Int): Int =
        dataList[position].offer?.type?.value ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two related-offer types get the related row; every other value, -1 included,
        // gets the editable product row.
        return when {
            //-> show RelatedItems cell only in this cases
            viewType == OfferType.BUY_ONE_GET_FREE_RELATED.value ||
                    viewType == OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED.value -> {
                val binding = ItemLayoutCartOfferRelatedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RelatedProductItemAdapter(binding)
            }
            else -> {
                val binding = ItemLayoutProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductItemAdapter(binding)
            }
        }
    }

    /**
     * Both holders bind the same Product, and the holder type decides which layout is filled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductItemAdapter -> {
                val item = dataList[position]
                holder.bind(item)
            }
            is RelatedProductItemAdapter -> {
                val item = dataList[position]
                holder.bind(item)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    // Init Text Changes
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // for the case in which the Adapter Binds itemsChanges
        if (holder is ProductItemAdapter)
            // A recycled holder can attach many times, and each attach starts a new subscription
            // in disposable.
            holder.initTextDebounce()
    }

    // Dispose TextChanges if Adapter Un-bound Items
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // on Text Change Listener dispose
        if (holder is ProductItemAdapter) {
            // Disposes only a live subscription, so a detach without a previous attach does
            // nothing.
            if (holder.disposable != null && !holder.disposable!!.isDisposed) {
                holder.disposable?.dispose()
            }
        }
    }

    /// Product ItemsView Binding
    inner class ProductItemAdapter(private val layout: ItemLayoutProductBinding) :
        BaseViewHolder<Product>(layout.root), TextWatcher {

        /**
         * Set by bind; handlers check it for null before acting on the row.
         */
        private var product: Product? = null
        /**
         * Public so the adapter can dispose it on detach.
         */
        var disposable: Disposable? = null // -> init Text Change Listener

        // Initialisation
        init {
            // removeFocus turns focusability off, so a touch turns focus-in-touch-mode back on;
            // returning false lets the touch go on to the field's normal handling.
            layout.counter.setOnTouchListener { _: View, _: MotionEvent ->
                layout.counter.isFocusableInTouchMode = true; false;
            }

            // A blank, non-numeric, zero or negative value, or one above stock, resets the counter
            // to product.quantity. Example: stock 10, typed 12, so the counter is reset and the
            // max-stock popup opens; the lambda passed to the popup writes 10 into the counter.
            layout.counter.onSubmit {
                val count = layout.counter.text.toString()
                if (count.isBlank() || (count.toFloatOrNull() ?: 0f) <= 0f || (count.toFloatOrNull()
                        ?: 1f) > product!!.stock
                ) {
                    if (product != null) {
                        layout.counter.setTextData(roundCount(product!!.quantity))
                        if ((count.toFloatOrNull() ?: 0f) > product!!.stock) {
                            DialogUtils.showMaxStockPopup(
                                layout.counter.context,
                                product!!.stock,
                                DialogMaxStockBinding.inflate(
                                    LayoutInflater.from(
                                        layout.counter.context
                                    )
                                )
                            ) {
                                layout.counter.setTextData(roundCount(product!!.stock))
                            }
                        }
                    }
                } else {
                    if (product != null) {
                        // add product to cart
                        if (count.toFloatOrNull() != null && product!!.productCart?.quantity != count.toFloatOrNull()) {
                            product!!.count = count.toFloatOrNull() ?: 0f
                            listener?.onClick(product!!)
                        } else {
                            layout.counter.setTextData(
                                roundCount(
                                    product!!.productCart?.quantity ?: 0f
                                )
                            )
                        }
                    }
                }
            }

            // A count of 0 is how removal is requested from the listener.
            layout.removeCartBtn.setOnClickListener {
                if (product != null) {
                    product!!.count = 0f
                    listener?.onClick(product!!)
                }
                removeFocus()
            }

            // A row tap sends only the id, not the product.
            layout.root.setOnClickListener {
                if (product != null)
                    listener?.onClick(product!!.id)
            }

            //+/- counter ..
            layout.plusBtn.setOnClickListener {
                // removeFocus runs first and may rewrite a blank, zero or over-stock counter, so
                // the value read below is already corrected.
                removeFocus()
                if (product != null) {
                    // Only products without an offer, or with a PERCENTAGE or SPECIAL_PRICE offer,
                    // step locally. Other offer types send the id instead. Plus only rewrites the
                    // text, and the debounced subscription sends the request.
                    if (product!!.offer == null || (arrayOf(
                            OfferType.PERCENTAGE,
                            OfferType.SPECIAL_PRICE
                        ).contains(product!!.offer?.type))
                    ) {
                        val productCount = layout.counter.text.toString().toFloatOrNull()
                        if (productCount != null) {
                            // Example with step 0.5 and stock 5: counter 4 becomes 4.5. With step
                            // 1, counter 5 would become 6, which is above 5, so the popup opens.
                            if (productCount + (product!!.step
                                    ?: 1f) <= product!!.stock
                            ) {
                                layout.counter.setTextData(roundCount(productCount + (product!!.step
                                    ?: 1f)))
                            } else {
                                DialogUtils.showMaxStockPopup(
                                    layout.counter.context,
                                    product!!.stock,
                                    DialogMaxStockBinding.inflate(
                                        LayoutInflater.from(
                                            layout.counter.context
                                        )
                                    )
                                ) {
                                    layout.counter.setTextData(roundCount(product!!.stock))
                                }
                            }
                        }
                    } else {
                        listener?.onClick(product!!.id)
                    }
                }
            }

            layout.minusBtn.setOnClickListener {
                removeFocus()
                if (product != null) {
                    // Same offer rule as plus: offers other than PERCENTAGE and SPECIAL_PRICE go
                    // to the listener by id and skip the local step.
                    if (product!!.offer != null && !(arrayOf(
                            OfferType.PERCENTAGE,
                            OfferType.SPECIAL_PRICE
                        ).contains(product!!.offer?.type))
                    ) {
                        listener?.onClick(product!!.id)
                        return@setOnClickListener
                    }
                }
                val productCount =
                    layout.counter.text.toString().toFloatOrNull()
                if (productCount != null) {
                    // The counter never goes below one step. With step 1, 3 becomes 2, and 2 stays
                    // at 1 because 2 - 1 is not greater than 1. With step 0.5, 1 becomes 0.5.
                    if (productCount - (product!!.step
                            ?: 1f) > (product!!.step ?: 1f)
                    ) {
                        layout.counter.setTextData(
                            roundCount(
                                productCount - (product!!.step
                                    ?: 1f)
                            )
                        )
                    } else {
                        layout.counter.setTextData(
                            roundCount(product!!.step ?: 1f)
                        )
                    }
                }
            }

            // The holder's own TextWatcher sets the +/- button alpha on every text change,
            // including text set by bind and by the buttons.
            layout.counter.addTextChangedListener(this)
        }

        // init text changes ..
        fun initTextDebounce() {
            // RxTextView.textChanges also emits the current text on subscribe. The one-second
            // debounce waits until the text stops changing, so several quick +/- taps become a
            // single request.
            disposable = RxTextView.textChanges(layout.counter)
                .debounce(1L, TimeUnit.SECONDS) //1000ms
                .filter {
                    // Emits only when the field is not focused (typed input goes through submit
                    // instead), the value is above zero and within stock, and no request for this
                    // item is still loading.
                    !layout.counter.hasFocus() && !it.isBlank() && (it.toString()
                        .toFloatOrNull() ?: 0f) > 0f && (it.toString()
                        .toFloatOrNull() ?: 1f) <= product!!.stock && !product!!.isLoading
                }.map {
                    it.toString()
                        .toFloatOrNull() ?: 0f//convert Observable<CharSequence> type to Observable<Float>
                }.subscribeOn(
                    AndroidSchedulers.mainThread()
                ) // Override Schedulers thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The value set by bind equals the cart quantity, so attaching a row sends
                    // nothing; only a changed value sets count and reaches the listener.
                    val productCount = it
                    if (product != null && product!!.productCart?.quantity != productCount && productCount <= product!!.stock) {
                        product!!.count = productCount
                        listener?.onClick(product!!)
                    }
                }
        }

        // Remove TextField focus on click anything
        private fun removeFocus() {
            // Hides the keypad and drops focus, then repairs the counter. Blank or zero goes back
            // to the cart quantity, or 0 if the product is not in the cart. A value above stock
            // also goes back and opens the popup, whose lambda does nothing here. Example: stock
            // 10, typed 15, cart 3 gives 3.
            layout.counter.hideKeypad()
            layout.counter.isFocusable = false
            val productCount: Float = layout.counter.text.toString().toFloatOrNull() ?: 0f
            if (layout.counter.text.toString().isBlank() && product != null) {
                layout.counter.setTextData(roundCount(product!!.productCart?.quantity ?: 0f))
            } else if (productCount == 0f) {
                layout.counter.setTextData(roundCount(product!!.productCart?.quantity ?: 0f))
            } else if (productCount > product!!.stock) {
                layout.counter.setTextData(
                    roundCount(
                        product!!.productCart?.quantity ?: 0.0f
                    )
                )
                DialogUtils.showMaxStockPopup(
                    layout.counter.context,
                    product!!.stock,
                    DialogMaxStockBinding.inflate(LayoutInflater.from(layout.counter.context))
                ) {

                }
            }
        }

        /** Binding by Item Product Cart */
        override fun bind(item: Product) {
            // The counter always shows the cart quantity, not product.count, so an unsent edit is
            // lost on rebind.
            product = item
            itemLoading(item.isLoading)
            layout.productImage.loadFrom(item.image)
            layout.productName.text = item.name
            layout.counter.setTextData(roundCount(product!!.productCart?.quantity ?: 0f))
            // Without an offer, only the regular price is shown and the old-price label is
            // emptied.
            if (item.offer == null) {
                layout.productOffer.visibility = View.GONE
                layout.priceBefore.text = ""
                layout.priceAfter.setPriceWithCurrency(currency, item.price)
            } else {
                layout.productOffer.visibility = View.VISIBLE
                layout.productOffer.text = item.offer?.name
                // The strike-through flag is added on every offer bind; labels that don't use it
                // are emptied instead.
                layout.priceBefore.paintFlags = layout.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                when (item.offer?.type) {
                    // These types show the old price struck through next to the offer price. The
                    // related types show only the regular price, and any other type leaves both
                    // price labels unchanged.
                    OfferType.SPECIAL_PRICE, OfferType.PERCENTAGE, OfferType.BUY_TWO_PAY_ONE -> {
                        layout.priceBefore.setPriceWithCurrency(currency, item.offerOldPrice)
                        layout.priceAfter.setPriceWithCurrency(currency, item.offerPrice)
                    }
                    OfferType.BUY_ONE_GET_FREE_RELATED, OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED -> {
                        layout.priceBefore.text = ""
                        layout.priceAfter.setPriceWithCurrency(currency, item.price)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            // The remove button is shown only for products that are already in the cart.
            layout.removeCartBtn.mangeVisibility(item.productCart != null)

            // Show or hide product loyalty points
            if (company.productHasLoyalty()) {
                // Points are shown only when the company has product loyalty and points are above
                // zero; a null value counts as 0.
                if ((product!!.points ?: 0) > 0) {
                    layout.loyaltyView.text = product!!.points.toString()
                    layout.loyaltyView.toVisible()
                } else {
                    layout.loyaltyView.toGone()
                }

            } else {
                layout.loyaltyView.toGone()
            }
            // A null or empty message hides the note.
            if (item.message.isNullOrEmpty()) {
                layout.note.toGone()
            } else {
                layout.note.text = item.message
                layout.note.toVisible()
            }
        }

        /**
         * A loading row is drawn at half alpha with its progress bar visible; bind calls this on
         * every bind, so the state follows isLoading.
         */
        private fun itemLoading(show: Boolean) {
            Timber.v("showing %s", show)

            if (show) {
                layout.container.alpha = 0.5f
                layout.productProgress.visibility = View.VISIBLE
            } else {
                layout.container.alpha = 1f
                layout.productProgress.visibility = View.GONE
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        // show not allow ++ when Stock is Exceed & -- when Zero is reached
        override fun afterTextChanged(s: Editable?) {
            // Non-numeric text leaves the alpha unchanged. With stock 5, "5" dims plus, "0" dims
            // minus and "3" shows both fully. The stock check comes first, so with stock 0 the
            // value "0" dims plus.
            if (s != null) {
                val d = s.toString().toFloatOrNull()
                if (d != null && product != null) {
                    if (d >= product!!.stock) {
                        layout.plusBtn.alpha = 0.5f
                        layout.minusBtn.alpha = 1f
                    } else if (d == 0f) {
                        layout.plusBtn.alpha = 1f
                        layout.minusBtn.alpha = 0.5f
                    } else {
                        layout.minusBtn.alpha = 1f
                        layout.plusBtn.alpha = 1f
                    }
                }
            }
        }
    }

    /**
     * Read-only row for related-product offers. bind copies the cart quantity into product.count,
     * fills the labels and feeds the cart's related products to the nested list. A tap on the row
     * sends the whole product to listener.
     */
    inner class RelatedProductItemAdapter(private val layout: ItemLayoutCartOfferRelatedBinding) :
        BaseViewHolder<Product>(layout.root) {

        private var product: Product? = null
        /**
         * Created once per holder and attached in init, so each bind only replaces its data.
         */
        private val adapter: RelatedCartProductAdapter by lazy {
            RelatedCartProductAdapter()
        }

        override fun bind(item: Product) {
            product = item
            // Keeps count equal to the cart quantity, so the product sent on tap carries the
            // current quantity.
            product!!.count = product!!.productCart?.quantity ?: 0f
            layout.productImage.loadFrom(item.image)
            layout.productName.text = item.name
            layout.counter.text = roundCount(product!!.productCart?.quantity ?: 0f)
            layout.productOffer.text = item.offer?.name
            layout.priceBefore.paintFlags = layout.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            layout.priceBefore.text = ""
            layout.priceAfter.setPriceWithCurrency(currency, item.price)
            // A null related list clears the inner adapter.
            adapter.updateProductList(product!!.productCart?.relatedProduct.orEmpty())

            // Show or hide product loyalty points
            if (company.productHasLoyalty()) {
                if ((product!!.points ?: 0) > 0) {
                    layout.loyaltyView.text = product!!.points.toString()
                    layout.loyaltyView.toVisible()
                } else {
                    layout.loyaltyView.toGone()
                }

            } else {
                layout.loyaltyView.toGone()
            }
            if (item.message.isNullOrEmpty()) {
                layout.note.toGone()
            } else {
                layout.note.text = item.message
                layout.note.toVisible()
            }

        }

        init {
            // Unlike the product row, this tap sends the Product, not its id.
            layout.root.setOnClickListener { if (product != null) listener?.onClick(product!!) }
            layout.relatedProductRec.adapter = adapter
        }

    }
}
