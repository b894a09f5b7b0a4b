/*
 * Shows search-result products as grid cards with image, name, price with any offer, and add and
 * remove cart buttons. updateList swaps in a Section's products, and onBindViewHolder passes each
 * Product to its holder's bind. A tap on a card reports only the product id through listener,
 * while cart taps set the product's count and report the whole Product. Each holder also observes
 * the shared productLiveData, and an emitted product with the same id as the bound one updates
 * that card's cart state and loading spinner.
 */
package com.galtevik.pharmacy.presenter.search.list

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.DialogProductWithRelatedAddedBinding
import com.galtevik.pharmacy.databinding.ItemLayoutProductGridBinding
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.Section
import timber.log.Timber

class SearchProductAdapter(
    val listener: OnItemClicked,
    private val productLiveData: MutableLiveData<Product>,
    private val lifecycleOwner: LifecycleOwner,
    private val currency: String
) : RecyclerView.Adapter<SearchProductAdapter.ProductSectionViewHolder>() {

    private val dataList = ArrayList<Product>()

    /**
     * Replaces rather than appends, so a Section with null products leaves the grid empty;
     * notifyDataSetChanged redraws every row without item animations.
     */
    fun updateList(data: Section) {
        this.dataList.clear()
        data.products?.let { this.dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSectionViewHolder {
        val binding = ItemLayoutProductGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductSectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductSectionViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ProductSectionViewHolder(private val layout: ItemLayoutProductGridBinding) :
        BaseViewHolder<Product>(layout.root) {

        /**
         * Set by bind and replaced whenever the holder is recycled, so the handlers and the
         * observer below always act on the latest bound item; while it is null they do nothing.
         */
        private var product: Product? = null

        init {
            layout.root.setOnClickListener { _ ->
                product?.let {
                    listener.onClick(it.id)
                }
            }
            // Buttons are swapped at once, before any cart state arrives; updateViewAdd later
            // resets them from productCart. With no offer the count is one step, or 1 when step is
            // null.
            layout.addToCartBtn.setOnClickListener {
                product?.let {
                    if (it.offer == null) {
                        it.count = it.step ?: 1f
                        listener.onClick(it)
                        layout.addToCartBtn.visibility = View.GONE
                        layout.removeCartBtn.visibility = View.VISIBLE
                    } else {
                        if (it.offer?.type == OfferType.BUY_TWO_PAY_ONE) {
                            DialogUtils.showOfferDialog(
                                itemView.context, DialogProductWithRelatedAddedBinding.inflate(
                                    LayoutInflater.from(itemView.context), null, false
                                ), it.offer
                            ) {
                                // Buy two pay one adds two steps after the dialog callback runs,
                                // e.g. step 0.5 gives count 1.0.
                                it.count = 2 * (it.step ?: 1f)
                                listener.onClick(it)
                                layout.addToCartBtn.visibility = View.GONE
                                layout.removeCartBtn.visibility = View.VISIBLE
                            }
                        } else if (arrayOf(OfferType.PERCENTAGE, OfferType.SPECIAL_PRICE).contains(
                                it.offer?.type
                            )
                        ) {
                            DialogUtils.showOfferDialog(
                                itemView.context, DialogProductWithRelatedAddedBinding.inflate(
                                    LayoutInflater.from(itemView.context), null, false
                                ), it.offer
                            ) {
                                it.count = it.step ?: 1f
                                listener.onClick(it)
                                layout.addToCartBtn.visibility = View.GONE
                                layout.removeCartBtn.visibility = View.VISIBLE
                            }
                        } else {
                            // Offer types without a dialog here report only the id, just like
                            // tapping the card.
                            listener.onClick(it.id)
                        }
                    }

                }

            }
            layout.removeCartBtn.setOnClickListener {
                product?.let {
                    // A count of 0 is how removal is reported through the same listener call used
                    // for adding.
                    it.count = 0f
                    listener.onClick(it)
                    layout.addToCartBtn.visibility = View.VISIBLE
                    layout.removeCartBtn.visibility = View.GONE
                }
            }
            // Set once per holder because the flag stays on the view across rebinds.
            layout.productPriceBefore.paintFlags = layout.productPriceBefore.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG

            // One observer is added per holder and tied to lifecycleOwner, not to the holder, so
            // every emission reaches every holder ever created; only a matching id changes
            // anything. productCart is copied into the bound Product itself, so the new state
            // survives rebinding that same object.
            productLiveData.observe(lifecycleOwner) { innerProduct ->
                Timber.v("product is %s ", innerProduct.id == product?.id)
                product?.let {
                    if (innerProduct.id == it.id) {
                        it.productCart = innerProduct.productCart
                        updateViewAdd()
                        if (innerProduct.isLoading)
                            layout.loadingProgress.visibility = View.VISIBLE
                        else
                            layout.loadingProgress.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Null productCart means not in the cart, so add is shown; any value shows remove.
         */
        private fun updateViewAdd() {
            product?.apply {
                if (productCart == null) {
                    layout.addToCartBtn.visibility = View.VISIBLE
                    layout.removeCartBtn.visibility = View.GONE
                } else {
                    layout.addToCartBtn.visibility = View.GONE
                    layout.removeCartBtn.visibility = View.VISIBLE
                }
            }
        }

        override fun bind(item: Product) {
            this.product = item
            val image = item.image
            layout.productImage.loadFrom(image)
            layout.productName.text = item.name
            // Reset on every bind because a recycled holder may still show the previous item's
            // spinner.
            layout.loadingProgress.visibility = if (item.isLoading) View.VISIBLE else View.GONE
            updateViewAdd()
            // Stock of 0 or less skips the price logic; because updateViewAdd has already run,
            // both buttons are then made invisible so out-of-stock cards cannot be added.
            if ((item.stock) > 0) {
                if (item.offer != null) {
                    layout.offerMessage.visibility = View.VISIBLE
                    layout.offerMessage.text = item.offer?.name
                    when (item.offer?.type) {
                        OfferType.SPECIAL_PRICE -> {
                            layout.productPriceBefore.visibility = View.VISIBLE
                            layout.productPriceAfter.setPriceWithCurrency(
                                currency, item.offer?.price
                            )
                            layout.productPriceBefore.setPriceWithCurrency(currency, item.price)
                        }

                        // With price 200 and percentage 25, the new price is 200 × 75 / 100 = 150;
                        // a null percentage gives 0 and so the full price.
                        OfferType.PERCENTAGE -> {
                            layout.productPriceBefore.visibility = View.VISIBLE
                            val percentage = item.offer?.percentage ?: 0f
                            layout.productPriceAfter.setPriceWithCurrency(
                                currency, (item.price * (100 - percentage)) / 100f
                            )
                            layout.productPriceBefore.setPriceWithCurrency(currency, item.price)
                        }

                        else -> {
                            // Other offer types show the offer name but only the regular price.
                            layout.productPriceBefore.visibility = View.GONE
                            layout.productPriceAfter.setPriceWithCurrency(currency, item.price)
                            layout.productPriceBefore.text = ""
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the space of these views, while the other
                    // offer branches use GONE for the old price.
                    layout.offerMessage.visibility = View.INVISIBLE
                    layout.productPriceBefore.visibility = View.INVISIBLE
                    layout.productPriceAfter.setPriceWithCurrency(currency, item.price)
                    layout.productPriceBefore.text = ""
                }

            } else {
                layout.addToCartBtn.toInVisible()
                layout.removeCartBtn.toInVisible()
                // The offer message view doubles as the out-of-stock label, and both price texts
                // are cleared.
                layout.offerMessage.text = itemView.context.getString(R.string.out_of_stock)
                layout.offerMessage.visibility = View.VISIBLE
                layout.productPriceAfter.text = ""
                layout.productPriceBefore.text = ""
            }
        }
    }
}
