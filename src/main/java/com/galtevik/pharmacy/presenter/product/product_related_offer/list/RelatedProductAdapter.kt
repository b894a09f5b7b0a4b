/*
 * Lists related products in a RecyclerView and lets the user add, remove or change each one's cart
 * quantity, keeping the combined quantity within a limit set through updateMax. Row buttons change
 * the counter text and a remaining allowance shared by all rows. Counter edits reach the listener
 * only after a 700 ms debounce, while the add and remove buttons call it directly. showItemLoading
 * moves a row through LOADING, which shows the requested count at once, then SUCCESS, which stores
 * the passed cart and recomputes totals, or ERROR, which restores the quantity saved at LOADING.
 */
package com.galtevik.pharmacy.presenter.product.product_related_offer.list

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutRelatedProductBinding
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.network.CommonStates
import com.galtevik.pharmacy.network.CommonStatus
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * currency is the label passed to every price formatted in bind.
 */
class RelatedProductAdapter @Inject constructor(private val currency: String)
    : RecyclerView.Adapter<RelatedProductAdapter.ProductItemAdapter>() {

    private var listener: OnItemClicked? = null
    private val dataList = arrayListOf<Product>()
    /**
     * Holds the cart quantity a row had when its request entered LOADING, keyed by product id, so
     * ERROR can roll it back. Rows without a cart store nothing and are not rolled back.
     */
    private val previousQuantity = HashMap<Int, Float?>()
    // Quantity that may still be added before reaching max
    private var reminder : Float = 0f
    private var max : Float = 0f
    // Total quantity of all products currently in the cart
    private var sumation: Float = 0f

    fun setListener(listener: OnItemClicked?) {
        this.listener = listener
    }

    /**
     * Returns sumation, the cart total from the last updateReminder call.
     */
    fun getReminder(): Float = sumation

    fun updateMax(it: Float) {
        this.max = it
        updateReminder()
    }

    /**
     * Recomputes from the carts, dropping any local changes the plus, minus and add buttons made
     * to reminder. Example: max 10 and cart quantities 2 and 3 give sumation 5 and reminder 5.
     * Products without a cart count as 0.
     */
    private fun updateReminder() {
        sumation = dataList.map { it.productCart?.quantity ?: 0f }.sumByDouble { it.toDouble() }.toFloat()
        reminder = max - sumation
    }

    /**
     * Both this and updateMax recompute totals, so they may be called in either order.
     */
    fun updateDataList(data: List<Product>) {
        dataList.clear()
        dataList.addAll(data)
        updateReminder()
        notifyDataSetChanged()
    }

    /**
     * Keeps only products whose cart quantity is above zero; a missing cart counts as 0.
     */
    fun getAddedProductCart() = dataList.filter { (it.productCart?.quantity ?: 0f) > 0f }

    /**
     * Does nothing if no product has the id. Statuses other than the three handled still refresh
     * the row.
     */
    fun showItemLoading(id: Int, status: CommonStates, cart: ProductCart? = null) {
        dataList.indexOfFirst { it.id == id }.apply {
            if (this >-1) {
                if (status == CommonStatus.LOADING) {
                    dataList[this].isLoading = true
                    // Saves the current quantity before overwriting it with the requested count,
                    // so the row shows the new value while loading.
                    dataList[this].productCart?.let { previousQuantity[id] = it.quantity }
                    dataList[this].productCart?.quantity=dataList[this].count
                } else if (status == CommonStatus.SUCCESS) {
                    previousQuantity.remove(id)
                    dataList[this].isLoading = false
                    // The passed cart, possibly null, replaces the local one and totals are
                    // recomputed from it.
                    dataList[this].productCart = cart
                    updateReminder()
                }else if (status == CommonStatus.ERROR) {
                    dataList[this].isLoading = false
                    // Restores the saved quantity. Totals are not recomputed, so reminder keeps
                    // any local button changes.
                    previousQuantity.remove(id)?.let { dataList[this].productCart?.quantity = it }
                }
                notifyItemChanged(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemAdapter {
        return ProductItemAdapter(ItemLayoutRelatedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProductItemAdapter, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Inner so the buttons can read and change the adapter's shared reminder, max and listener.
     */
    inner class ProductItemAdapter(private val layout: ItemLayoutRelatedProductBinding) : BaseViewHolder<Product>(layout.root) {

        private lateinit var product: Product
        /**
         * Counter text subscription, replaced on each non-loading bind and disposed while the row
         * is loading.
         */
        var disposable: Disposable? = null

        init {
            // Shown when the product has no cart. count is the counter plus one step. The add goes
            // ahead only if both stock and reminder cover it, and it sends the product with count
            // set to one step.
            layout.updateCartBtn.setOnClickListener {
                if (::product.isInitialized) {
                    product.apply {
                        layout.counter.text.toString().toFloatOrNull()?.let { counter ->
                            var count = counter + (this@apply.step?:1f)

                            Timber.v("product stock : %s", this@apply.stock)
                            Timber.v("product max : %s", max)
                            Timber.v("product reminder : %s", reminder)
                            Timber.v("product count : %s", count)

                            if ((stock>=count) && (count <= reminder)) {
                                this.count = (this@apply.step?:1f)
                                reminder -= (this@apply.step?:1f)
                                listener?.onClick(this)
                            }else if(stock == count ){
                                listener?.onClick(stock)
                            }
                        }
                    }
                }
            }

            // Sends count 0 and returns the counter's quantity to reminder; an unreadable counter
            // returns nothing.
            layout.removeCartBtn.setOnClickListener {
                if (::product.isInitialized) {
                    product.apply {
                        this.count = 0f
                        reminder += layout.counter.text.toString().toFloatOrNull()?: 0f
                        listener?.onClick(this)
                    }
                }
            }

            layout.plusBtn.setOnClickListener {
                if (::product.isInitialized) {
                    product.apply {
                        layout.counter.text.toString().toFloatOrNull()?.let { counter ->
                            var count = counter + (this@apply.step?:1f)

                            Timber.v("product stock : %s", this@apply.stock)
                            Timber.v("product max : %s", max)
                            Timber.v("product reminder : %s", reminder)
                            Timber.v("product count : %s", count)

                            // Only updates the counter text; the debounced subscription in bind
                            // sends the new value later. reminder only has to be above zero, not
                            // at least one step. Example: step 1, stock 5, counter 4.0 becomes
                            // 5.0.
                            if (stock>=count && reminder > 0) {
                                reminder -= (this@apply.step?:1f)
                                layout.counter.text = count.toString()
                            }else if(stock<=count){
                                it.isEnabled = false
                                it.alpha = 0.5f
                                listener?.onClick("max_stock")
                            }
                        }
                    }
                }
            }

            // Re-enables plus on every press. The counter never drops below one step: with step 1,
            // 2.0 becomes 1.0 but 1.0 stays.
            layout.minusBtn.setOnClickListener {
                layout.plusBtn.isEnabled = true
                layout.plusBtn.alpha = 1.0f
                layout.counter.text.toString().toFloatOrNull()?.let { counter ->
                    var count = counter - (product.step?:1f)
                    if (count >= (product.step?:1f)) {
                        layout.counter.text = count.toString()
                        reminder += (product.step?:1f)
                    }
                }
            }
        }

        override fun bind(item: Product) {
            product = item

            itemLoading(item.isLoading)

            layout.productImage.loadFrom(item.image)

            layout.productName.text = item.name
            // The counter shows the float form, e.g. 2.0, which the click handlers parse back.
            layout.counter.text = (product.productCart?.quantity ?: 0f).toString()

            when(item.offer?.type) {
                OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED -> {
                    layout.priceBefore.paintFlags = layout.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    layout.priceBefore.setPriceWithCurrency(currency, item.price)
                    // Example: price 40 with 25 percent gives 30; a missing percentage leaves the
                    // price unchanged.
                    layout.priceAfter.setPriceWithCurrency(currency, (item.price * (100f - (item.offer?.percentage ?: 0f)) / 100f))
                }
                OfferType.BUY_ONE_GET_FREE_RELATED -> {
                    layout.priceBefore.paintFlags = layout.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    layout.priceBefore.setPriceWithCurrency(currency, item.price)
                    layout.priceAfter.text = context.getString(R.string.free)
                }
                else -> {}
            }

            if (item.productCart != null) {
                layout.removeCartBtn.visibility = View.VISIBLE
                layout.actionCountGroup.visibility = View.VISIBLE
                layout.updateCartBtn.visibility = View.GONE
                layout.outOfStockMessage.visibility = View.GONE
            } else {
                layout.removeCartBtn.visibility = View.GONE
                layout.actionCountGroup.visibility = View.GONE
                layout.updateCartBtn.visibility = View.VISIBLE
                layout.outOfStockMessage.visibility = View.GONE
            }

            // Zero stock overrides the cart branch: add is hidden but keeps its space, and the
            // out-of-stock message shows.
            if(item.stock == 0f){
                layout.updateCartBtn.visibility = View.INVISIBLE
                layout.outOfStockMessage.visibility = View.VISIBLE
            }
            if (!item.isLoading){
                Timber.v("disposable create")
                // A rebound holder must not keep the previous counter subscription alive
                disposable?.dispose()
                // textChanges emits the current text on subscribe. After the 700 ms pause, values
                // equal to the cart quantity are ignored, so binding alone sends nothing. Only
                // rows with a cart forward edits, with count set to the typed value; empty or
                // invalid text means 0.
                disposable= RxTextView.textChanges(layout.counter)
                    .debounce(700, TimeUnit.MILLISECONDS)
                    .map {
                        it.toString().toFloatOrNull() ?: 0f
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Timber.v("text change adapter")
                        if (::product.isInitialized) {
                            product.apply {
                                if (!this.isLoading && this.productCart?.quantity != null && it != this.productCart?.quantity) {
                                    this.count=it
                                    listener?.onClick(this)
                                }
                            }
                        }
                    }
            }
            else{
                // While loading, counter edits are not forwarded, so no second request follows the
                // one in flight.
                disposable?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                        Timber.v("disposable destroy")
                    }
                }
            }
        }
        /**
         * Dims the row and shows the progress indicator while its request is in flight.
         */
        private fun itemLoading(show : Boolean){
            Timber.v("showing %s", show)
            if (show){
                layout.container.alpha = 0.5f
                layout.productProgress.visibility = View.VISIBLE
            }else{
                layout.container.alpha = 1f
                layout.productProgress.visibility = View.GONE
            }
        }
    }
}
