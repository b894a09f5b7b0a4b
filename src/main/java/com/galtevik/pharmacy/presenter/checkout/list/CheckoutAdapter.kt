/*
 * Shows checkout products in a RecyclerView, choosing one of two row layouts from each product's
 * offer type. updateDataList replaces the whole backing list and redraws it. getItemViewType turns
 * each product's offer type value into a view type, or -1 when there is no offer.
 * onCreateViewHolder inflates the related-offer layout for the two related offer types and the
 * plain checkout layout for everything else, and onBindViewHolder hands the product at that
 * position to whichever holder was created. Both holders format prices with the currency string
 * injected into the adapter.
 */
package com.galtevik.pharmacy.presenter.checkout.list

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.extention.mangeVisibility
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutCartOfferRelatedBinding
import com.galtevik.pharmacy.databinding.ItemLayoutProductCheckoutBinding
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.presenter.cart.list.RelatedCartProductAdapter
import javax.inject.Inject

class CheckoutAdapter @Inject constructor(private val currency : String)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for all rows, changed only by updateDataList.
     */
    private val dataList = ArrayList<Product>()

    class RelatedProductItemAdapter(
        private val layout: ItemLayoutCartOfferRelatedBinding,
        private val currency: String
    ) : BaseViewHolder<Product>(layout.root) {

        private lateinit var product: Product
        // The child adapter is created once per holder on first access, attached in init and
        // reused on every later bind.
        private val adapter: RelatedCartProductAdapter by lazy {
            RelatedCartProductAdapter()
        }

        init {
            layout.relatedProductRec.adapter = adapter
        }


        override fun bind(item: Product) {
            this.product = item


            layout.productImage.loadFrom(item.image)

            layout.productName.text = item.name

            // A product with no cart entry shows a quantity of 0f before rounding.
            layout.counter.text = itemView.context.getString(
                R.string.qty_s,
                roundCount(product.productCart?.quantity ?: 0f)
            )

            layout.productOffer.text = item.offer?.name
            // The old price is struck through but left empty, so only priceAfter shows item.price
            // for related-offer rows.
            layout.priceBefore.paintFlags = layout.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            layout.priceBefore.text = ""
            layout.priceAfter.setPriceWithCurrency(currency,item.price)

            // A null related list clears the child list.
            adapter.updateProductList(product.productCart?.relatedProduct.orEmpty())
        }

    }

    class ProductItemAdapter(
        private val layout: ItemLayoutProductCheckoutBinding,
        private val currency: String
    ) : BaseViewHolder<Product>(layout.root) {

        private lateinit var product: Product


        override fun bind(item: Product) {
            this.product = item

            layout.productImage.loadFrom(item.image)

            layout.productName.text = item.name

            layout.counter.text = itemView.context.getString(
                R.string.qty_s,
                roundCount(product.productCart?.quantity ?: 0f)
            )

            // Whether the offer message shows depends on hasOffer, which is checked separately
            // from the null test on offer below.
            layout.tvOfferMessage.mangeVisibility(item.hasOffer())

            if (item.offer == null) {

                layout.priceBefore.text = ""
                layout.priceAfter.setPriceWithCurrency(currency,item.price)

            } else {

                layout.priceBefore.paintFlags = layout.priceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                layout.tvOfferMessage.text = item.offer?.name

                when (item.offer?.type) {
                    // For offers on related products, offerOldPrice is shown as the single price
                    // and no struck-through price appears.
                    OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED, OfferType.BUY_ONE_GET_FREE_RELATED -> {

                        layout.priceBefore.text = ""
                        layout.priceAfter.setPriceWithCurrency(currency,item.offerOldPrice)

                    }
                    // For discount offers, offerOldPrice is struck through and offerPrice is shown
                    // as the current price.
                    OfferType.SPECIAL_PRICE, OfferType.PERCENTAGE, OfferType.BUY_TWO_PAY_ONE -> {

                        layout.priceBefore.setPriceWithCurrency(currency,item.offerOldPrice)
                        layout.priceAfter.setPriceWithCurrency(currency,item.offerPrice)
                    }
                    else -> { }
                }

            }
        }

    }

    fun updateDataList(data: List<Product>) {
        dataList.clear()
        dataList.addAll(data)

        // The list is replaced as a whole, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A product without an offer, or whose offer has no type, maps to -1 and so gets the plain
        // checkout layout.
        return dataList[position].offer?.type?.value ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only these two offer values get the related layout, and any other value, including -1,
        // falls through to ProductItemAdapter.
        return if (viewType == OfferType.BUY_ONE_GET_FREE_RELATED.value || viewType == OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED.value) {
            RelatedProductItemAdapter(
                ItemLayoutCartOfferRelatedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), currency
            )
        } else {
            ProductItemAdapter(
                ItemLayoutProductCheckoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), currency
            )
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The adapter is typed to the generic ViewHolder, so the holder type is checked before
        // bind is called.
        if (holder is ProductItemAdapter) {
            holder.bind(dataList[position])
        } else if (holder is RelatedProductItemAdapter) {
            holder.bind(dataList[position])
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
