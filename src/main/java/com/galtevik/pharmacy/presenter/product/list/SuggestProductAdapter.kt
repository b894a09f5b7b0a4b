/*
 * Shows products as list rows with name, image, price, offer label, stock state, loyalty points
 * and add or remove cart buttons. updateDataList diffs the new list against the current one and
 * dispatches fine-grained row updates, while showItemLoading changes one stored product's loading
 * flag and cart and redraws only that row. Each view holder remembers the product it last bound,
 * so the click handlers set up once in init always act on the row's current item. Every click goes
 * through the single shared listener: add and remove pass the product with its count set, while
 * row taps and unhandled offer types pass only the id. While the listener is null, clicks do
 * nothing.
 */
package com.galtevik.pharmacy.presenter.product.list

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.mangeVisibility
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.diff.ProductDiffUtil
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.DialogProductWithRelatedAddedBinding
import com.galtevik.pharmacy.databinding.ItemLayoutSectionProductBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import timber.log.Timber
import javax.inject.Inject

class SuggestProductAdapter @Inject constructor(
    private val currency: String,
    private val company: Company
) :
    RecyclerView.Adapter<SuggestProductAdapter.ProductItemAdapter>() {

    private var listener: OnItemClicked? = null
    private var dataList: ArrayList<Product> = arrayListOf()

    fun setListener(listener: OnItemClicked?) {
        this.listener = listener
    }

    fun updateDataList(data: List<Product>) {
        // The diff must be calculated while dataList still holds the old items, because the
        // callback is given dataList itself; clearing it first would diff against an empty list.
        val diffCallback = ProductDiffUtil(dataList, data)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataList.clear()
        dataList.addAll(data)
        // Updates are dispatched only after the list is replaced, so any count or bind the
        // RecyclerView does afterwards sees the new data.
        diffResult.dispatchUpdatesTo(this)
    }

    fun getItemsCount(): Int {
        return dataList.size
    }

    fun clearData() {
        dataList.clear()
        // No diff is computed here, so every row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * The product is found by id, so with ids [5, 9] and id 9 the position is 1; an id that is not
     * in the list gives -1 and is ignored. The stored Product object itself is changed before its
     * row is redrawn.
     */
    fun showItemLoading(id: Int, status: Boolean, cart: ProductCart? = null) {
        val position = dataList.indexOfFirst { it.id == id }
        if (position > -1) {
            dataList[position].isLoading = status
            dataList[position].productCart = cart
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemAdapter {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            ItemLayoutSectionProductBinding.inflate(layoutInflater, parent, false)
        return ProductItemAdapter(binding)
    }

    override fun onBindViewHolder(holder: ProductItemAdapter, position: Int) {
        val product = dataList[position]
        holder.bind(product)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ProductItemAdapter(private val layout: ItemLayoutSectionProductBinding) :
        BaseViewHolder<Product>(layout.root) {

        /**
         * Set in bind and null until the first bind; the click handlers check it before they use
         * it.
         */
        private var product: Product? = null

        init {

            layout.addToCartBtn.setOnClickListener {

                product?.run {
                    // With no offer, one step is added: step 0.5 adds 0.5, and a null step adds 1.
                    if (offer == null) {
                        count = step ?: 1f
                        listener?.onClick(this)
                    } else {

                        // For buy-two-pay-one, the count is set only after the dialog confirms, to
                        // twice the step: step 0.5 gives 1.0, a null step gives 2. The buttons are
                        // swapped at once rather than waiting for a rebind.
                        if (offer?.type == OfferType.BUY_TWO_PAY_ONE) {
                            val binding = DialogProductWithRelatedAddedBinding
                                .inflate(LayoutInflater.from(itemView.context), null, false)
                            DialogUtils.showOfferDialog(itemView.context, binding, offer) {
                                count = (step ?: 1f) * 2
                                listener?.onClick(this)
                                layout.addToCartBtn.visibility = View.GONE
                                layout.removeCartBtn.toVisible()
                            }
                        } else if (arrayOf(
                                OfferType.PERCENTAGE,
                                OfferType.SPECIAL_PRICE
                            ).contains(offer?.type)
                        ) {
                            val binding = DialogProductWithRelatedAddedBinding
                                .inflate(LayoutInflater.from(itemView.context), null, false)
                            DialogUtils.showOfferDialog(itemView.context, binding, offer) {
                                count = step ?: 1f
                                listener?.onClick(this)
                                layout.addToCartBtn.visibility = View.GONE
                                layout.removeCartBtn.toVisible()
                            }
                        } else {
                            // Other offer types send only the id, the same as a row tap, so no
                            // count is set.
                            listener?.onClick(this.id)
                        }

                    }
                }

            }

            layout.removeCartBtn.setOnClickListener {

                product?.run {
                    // A count of zero is how removal is reported to the listener.
                    count = 0f
                    listener?.onClick(this)
                }

            }

            layout.root.setOnClickListener {
                if (product != null) {
                    listener?.onClick(product!!.id)
                }
            }

        }

        override fun bind(item: Product) {

            // Stored first so that clicks on this recycled holder refer to the new item.
            product = item
            // Must run before the stock checks: when not loading it shows both buttons, and the
            // code below then hides the one that does not apply.
            itemLoading(item.isLoading)
            layout.productImage.loadFrom(item.image)
            layout.productName.text = item.name

            if (item.hasStock()) {

                if (item.offer == null) {

                    layout.offerMessage.toInVisible()
                    layout.productPriceBefore.text = ""
                    // Without an offer, the before-price is emptied and only the regular price is
                    // shown.
                    layout.productPriceAfter.setPriceWithCurrency(currency, item.price)

                } else {

                    layout.offerMessage.toVisible()
                    layout.offerMessage.text = item.offer?.name

                    when (item.offer?.type) {

                        OfferType.SPECIAL_PRICE,
                        OfferType.PERCENTAGE -> {
                            layout.productPriceBefore.paintFlags =
                                layout.productPriceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            layout.productPriceBefore.setPriceWithCurrency(currency, item.price)

                            layout.productPriceAfter.setPriceWithCurrency(
                                currency,
                                item.offerPrice
                            )
                        }

                        OfferType.BUY_TWO_PAY_ONE,
                        OfferType.BUY_ONE_GET_FREE_RELATED,
                        OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED -> {
                            layout.productPriceBefore.paintFlags =
                                layout.productPriceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            // Bundle offers keep the regular price, so the struck-through field is
                            // emptied rather than filled.
                            layout.productPriceBefore.text = ""

                            layout.productPriceAfter.setPriceWithCurrency(currency, item.price)
                        }

                        else -> {
                            // prices stay unchanged for other offer types
                        }

                    }

                }

                // While loading, both buttons stay hidden as itemLoading left them; otherwise
                // exactly one shows, depending on isInCart.
                if (!item.isLoading) {
                    layout.addToCartBtn.mangeVisibility(!item.isInCart)
                    layout.removeCartBtn.mangeVisibility(item.isInCart)
                }

            } else {
                //out of stock
                layout.addToCartBtn.toInVisible()
                // These override the buttons itemLoading may have just shown, so out-of-stock rows
                // offer no cart buttons.
                layout.removeCartBtn.toInVisible()

                layout.offerMessage.text = itemView.context.getString(R.string.out_of_stock)
                layout.offerMessage.toVisible()
                layout.productPriceAfter.text = ""
                layout.productPriceBefore.text = ""
            }

            // Points show only when both the company and the product have loyalty enabled.
            if (company.productHasLoyalty() && product!!.hasLoyalty()) {
                layout.loyaltyView.text = product?.points.toString()
                layout.loyaltyView.toVisible()
            } else {
                layout.loyaltyView.toGone()
            }
        }

        /**
         * A spinner hides both cart buttons. Without one, both are shown, and bind then picks the
         * single button that applies.
         */
        private fun itemLoading(show: Boolean) {
            Timber.v("showing %s", show)

            layout.loadingProgress.mangeVisibility(show)
            if (show) {
                layout.addToCartBtn.toInVisible()
                layout.removeCartBtn.toInVisible()
            } else {
                layout.addToCartBtn.toVisible()
                layout.removeCartBtn.toVisible()
            }
        }

    }

}
