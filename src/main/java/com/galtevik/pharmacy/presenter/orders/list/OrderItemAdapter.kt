/*
 * Shows the items of an order in a RecyclerView: each row has the image, name, quantity and prices
 * in the injected currency. updateDataList replaces the whole backing list and redraws every row.
 * getItemViewType reports each item's offer type value, and onBindViewHolder passes the item at
 * that position to whichever of the two inner holders it receives. Both holders read the adapter's
 * currency, and ProductItemAdapter uses the offer type to decide which price is struck through and
 * which is shown as current.
 */
package com.galtevik.pharmacy.presenter.orders.list

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutCartOfferRelatedBinding
import com.galtevik.pharmacy.databinding.ItemLayoutProductCheckoutBinding
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.OrderItem
import com.galtevik.pharmacy.presenter.cart.list.RelatedCartProductAdapter
import javax.inject.Inject

class OrderItemAdapter @Inject constructor(
    private val currency: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this backing list and changes it only through updateDataList, so positions
     * stay in step with what the RecyclerView was told.
     */
    private val dataList = ArrayList<OrderItem>()

    /**
     * The items are copied into the list instead of keeping the caller's reference, so later
     * changes to the caller's list show only after the next call; an empty list clears all rows.
     */
    fun updateDataList(data: List<OrderItem>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Items without an offer get -1, which keeps "no offer" apart from the value of any real
        // offer type.
        return dataList[position].offerType?.value ?: -1
    }

    /**
     * viewType is not read here: each row is inflated from the checkout product layout and held by
     * ProductItemAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val productLayout = ItemLayoutProductCheckoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductItemAdapter(productLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type checks pick which bind to call; a holder of any other type is left unbound.
        if (holder is ProductItemAdapter) holder.bind(dataList[position])
        else if (holder is RelatedProductItemAdapter) holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    inner class ProductItemAdapter(private val layout: ItemLayoutProductCheckoutBinding) : BaseViewHolder<OrderItem>(layout.root) {

        private lateinit var product: OrderItem

        override fun bind(item: OrderItem) {
            product = item
            layout.productImage.loadFrom(item.image)
            layout.productName.text = item.name
            // A missing quantity is shown as zero instead of failing.
            layout.counter.text = itemView.context.getString(R.string.qty_s, (product.quantity ?: 0f).roundCount())
            // With no offer, the old-price view is blanked, so a strike-through flag left over
            // from a recycled offer row has no text to draw.
            if (item.offerType == null) {
                layout.priceBefore.text = ""
                layout.priceAfter.setPriceWithCurrency(currency, item.price)
            } else {
                // The strike-through flag is ORed in and never cleared, so it stays on this view
                // when it is recycled.
                layout.priceBefore.paintFlags = layout.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                when (item.offerType) {
                    // Special price: the regular price is struck through and specialPrice is shown
                    // as current.
                    OfferType.SPECIAL_PRICE -> {
                        layout.priceBefore.setPriceWithCurrency(currency, item.price)
                        layout.priceAfter.setPriceWithCurrency(currency, item.specialPrice)
                    }
                    // Percentage: oldPrice is struck through and price is shown as current, the
                    // reverse of which field is current in the special-price case.
                    OfferType.PERCENTAGE -> {
                        layout.priceBefore.setPriceWithCurrency(currency, item.oldPrice)
                        layout.priceAfter.setPriceWithCurrency(currency, item.price)
                    }
                    // Offers tied to related products or to quantity show no old price, only
                    // price.
                    OfferType.BUY_ONE_GET_FREE_RELATED,
                    OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED,
                    OfferType.BUY_TWO_PAY_ONE -> {
                        layout.priceBefore.text = ""
                        layout.priceAfter.setPriceWithCurrency(currency, item.price)
                    }
                    else -> {}
                }
            }
        }
    }

    inner class RelatedProductItemAdapter(private val layout: ItemLayoutCartOfferRelatedBinding) : BaseViewHolder<OrderItem>(layout.root) {

        private lateinit var product: OrderItem

        /**
         * Created on first access from init, so each holder gets its own related-products adapter.
         */
        private val adapter by lazy { RelatedCartProductAdapter() }

        init {
            layout.relatedProductRec.adapter = adapter
        }

        override fun bind(item: OrderItem) {
            product = item
            layout.productImage.loadFrom(item.image)
            layout.productName.text = item.name
            layout.counter.text = itemView.context.getString(R.string.qty_s, (product.quantity ?: 0f).roundCount())
            // Uses the same strike-through as the product row, but the text is blanked, so only
            // price is visible.
            layout.priceBefore.paintFlags = layout.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            layout.priceBefore.text = ""
            layout.priceAfter.setPriceWithCurrency(currency, item.price)
        }
    }

}
