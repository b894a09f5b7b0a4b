/*
 * Shows one section in a RecyclerView as a header tile followed by that section's products.
 * updateList rebuilds the backing list, getItemViewType picks a layout from each element's type,
 * and onBindViewHolder casts the element to match its holder. Product rows send clicks and cart
 * changes through the shared listener. They also observe productLiveData and react only when the
 * emitted product's id matches the row's bound product. The header row builds its background
 * gradient from the section's color string.
 */
package com.galtevik.pharmacy.presenter.home.list

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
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
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.DialogProductWithRelatedAddedBinding
import com.galtevik.pharmacy.databinding.ItemLayoutSectionProductBinding
import com.galtevik.pharmacy.databinding.ItemLayoutViewAllBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.Section
import com.smarteist.autoimageslider.IndicatorView.utils.DensityUtils
import timber.log.Timber

class SectionProductAdapter(
    private val listener: OnItemClicked,
    private val productLiveData: MutableLiveData<Product>,
    private val lifecycleOwner: LifecycleOwner,
    private val currency: String,
    private val company: Company
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Section and Product elements together; after updateList, index 0 is the section header
     * and every later index is a product.
     */
    private val dataList = arrayListOf<Any>()
    private val PRODUCT_LAYOUT = 0
    private val VIEW_ALL_LAYOUT = 1

    /**
     * Adds the section first so it lands at index 0, then its products, then replaces index 0 with
     * a copy whose products are null. For example, a section with 3 products gives 4 rows: header,
     * then the 3 products. With null products the list holds only the header.
     */
    fun updateList(data: Section) {
        this.dataList.clear()
        this.dataList.add(data)
        if (data.products != null)
            this.dataList.addAll(data.products!!)
        if (this.dataList.isNotEmpty())
            this.dataList[0] = data.copy(products = null)
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Any view type other than PRODUCT_LAYOUT gets the header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PRODUCT_LAYOUT) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLayoutSectionProductBinding.inflate(inflater, parent, false)
            ProductSectionViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLayoutViewAllBinding.inflate(inflater, parent, false)
            ViewAllViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only Product elements get the product layout; a Section, or anything else, gets the
        // header layout.
        return when (dataList[position]) {
            is Product -> PRODUCT_LAYOUT
            else -> VIEW_ALL_LAYOUT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches its holder because the holder was created from getItemViewType for the
        // same position.
        when (holder) {
            is ProductSectionViewHolder -> holder.bind(dataList[position] as Product)
            is ViewAllViewHolder -> holder.bind(dataList[position] as Section)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ProductSectionViewHolder(private val layout: ItemLayoutSectionProductBinding) :
        BaseViewHolder<Product>(layout.root) {

        /**
         * Set in bind; the listeners and observer registered in init can fire before any bind, so
         * each one checks isInitialized first. Because holders are reused, this points at
         * whichever product was bound last.
         */
        private lateinit var product: Product

        init {
            layout.root.setOnClickListener {
                if (::product.isInitialized) {
                    // A product with more than one unit sends the whole Product; otherwise only
                    // its id is sent.
                    if (product.unit.size > 1)
                        listener.onClick(product)
                    else
                        listener.onClick(product.id)
                }
            }

            layout.addToCartBtn.setOnClickListener {
                if (::product.isInitialized) {
                    // With no offer, the count becomes the product's step, or 1 when step is null
                    // (step 0.5 gives 0.5). The buttons are swapped before any observer update
                    // arrives.
                    if (product.offer == null) {
                        product.count = product.step ?: 1f
                        listener.onClick(product)
                        layout.addToCartBtn.visibility = View.GONE
                        layout.removeCartBtn.visibility = View.VISIBLE
                    } else if (product.offer?.type == OfferType.BUY_TWO_PAY_ONE) {
                        DialogUtils.showOfferDialog(
                            itemView.context,
                            DialogProductWithRelatedAddedBinding.inflate(
                                LayoutInflater.from(
                                    itemView.context
                                ), null, false
                            ),
                            product.offer
                        ) {
                            // For buy-two-pay-one the count is twice the step: a null step gives
                            // 2, and a step of 0.5 gives 1.
                            product.count = (product.step ?: 1f) * 2
                            listener.onClick(product)
                            layout.addToCartBtn.visibility = View.GONE
                            layout.removeCartBtn.visibility = View.VISIBLE
                        }
                    } else if (arrayOf(OfferType.PERCENTAGE, OfferType.SPECIAL_PRICE)
                            .contains(product.offer?.type)
                    ) {
                        DialogUtils.showOfferDialog(
                            itemView.context,
                            DialogProductWithRelatedAddedBinding.inflate(
                                LayoutInflater.from(
                                    itemView.context
                                ), null, false
                            ),
                            product.offer
                        ) {
                            // Percentage and special-price offers add a single step, as the
                            // no-offer case does, but only from the lambda passed to
                            // showOfferDialog.
                            product.count = product.step ?: 1f
                            listener.onClick(product)
                            layout.addToCartBtn.visibility = View.GONE
                            layout.removeCartBtn.visibility = View.VISIBLE
                        }
                    } else {
                        // Any other offer type sends only the id, and the buttons stay as they
                        // are.
                        listener.onClick(product.id)
                    }
                }
            }

            layout.removeCartBtn.setOnClickListener {
                if (::product.isInitialized) {
                    // A count of 0 goes through the same listener call as adding, which marks this
                    // as a removal.
                    product.count = 0f
                    listener.onClick(product)
                    layout.addToCartBtn.visibility = View.VISIBLE
                    layout.removeCartBtn.visibility = View.GONE
                }
            }

            // Set once here rather than in bind, since the flag persists across reuse of this
            // holder.
            layout.productPriceBefore.paintFlags = layout.productPriceBefore.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG

            // Every product holder observes the same live data for as long as lifecycleOwner
            // lives, so the id check limits the update to the row showing that product. Only
            // productCart and the loading state are copied; other fields of the bound product are
            // left alone.
            productLiveData.observe(lifecycleOwner, {
                Timber.v("product is %s ", ::product.isInitialized && it.id == product.id)
                if (::product.isInitialized
                    && it.id == product.id
                ) {
                    product.productCart = it.productCart

                    updateViewAdd()

                    if (it.isLoading) {
                        layout.loadingProgress.visibility = View.VISIBLE
                    } else {
                        layout.loadingProgress.visibility = View.GONE
                    }
                }
            })
        }

        /**
         * Cart membership is read from productCart: null shows the add button, and any value shows
         * the remove button.
         */
        private fun updateViewAdd() {
            if (::product.isInitialized) {
                if (product.productCart == null) {
                    layout.addToCartBtn.visibility = View.VISIBLE
                    layout.removeCartBtn.visibility = View.GONE
                } else {
                    layout.addToCartBtn.visibility = View.GONE
                    layout.removeCartBtn.visibility = View.VISIBLE
                }
            }
        }

        override fun bind(item: Product) {
            // Assigned first because updateViewAdd and the loyalty check below read this field.
            product = item

            layout.productImage.loadFrom(item.image)
            layout.productName.text = item.name

            layout.loadingProgress.visibility = if (item.isLoading) View.VISIBLE else View.GONE

            updateViewAdd()

            // Out of stock overrides the button state updateViewAdd just set, hiding both buttons.
            if (item.hasStock()) {
                if (item.hasOffer()) {
                    layout.offerMessage.toVisible()
                    layout.offerMessage.text = item.offer?.name
                    // These three offer types show offerPrice with offerOldPrice struck through;
                    // any other offer shows only the regular price.
                    if (item.offer?.type == OfferType.SPECIAL_PRICE
                        || item.offer?.type == OfferType.PERCENTAGE
                        || item.offer?.type == OfferType.BUY_TWO_PAY_ONE
                    ) {
                        layout.productPriceAfter.setPriceWithCurrency(
                            currency,
                            item.offerPrice
                        )
                        layout.productPriceBefore.setPriceWithCurrency(
                            currency,
                            item.offerOldPrice
                        )
                    } else {
                        layout.productPriceAfter.setPriceWithCurrency(currency, item.price)
                        // Cleared explicitly so a reused holder does not keep a previous row's old
                        // price.
                        layout.productPriceBefore.text = ""
                    }
                } else {
                    layout.offerMessage.visibility = View.INVISIBLE
                    layout.productPriceAfter.setPriceWithCurrency(currency, item.price)
                    layout.productPriceBefore.text = ""
                }
            } else {
                layout.addToCartBtn.toInVisible()
                layout.removeCartBtn.toInVisible()
                layout.offerMessage.toVisible()
                layout.offerMessage.text = itemView.context.getString(R.string.out_of_stock)
                layout.productPriceAfter.text = ""
                layout.productPriceBefore.text = ""
            }

            // update loyalty
            if (company.productHasLoyalty() && product.hasLoyalty()) {
                layout.loyaltyView.text = product.points.toString()
                layout.loyaltyView.toVisible()
            } else
                layout.loyaltyView.toGone()
        }
    }

    /**
     * Renders the section header tile; it is bound to the copy without products.
     */
    inner class ViewAllViewHolder(val binding: ItemLayoutViewAllBinding) :
        BaseViewHolder<Section>(binding.root) {

        private lateinit var section: Section

        init {
            // Sends the Section itself, which the listener takes as a separate overload from the
            // product and id calls.
            binding.container.setOnClickListener {
                if (::section.isInitialized)
                    listener.onClick(section)
            }
        }

        override fun bind(item: Section) {
            this.section = item
            binding.title.text = item.name

            // A new drawable on each bind, so colors from a previous section never carry over.
            binding.container.background = GradientDrawable()
                .apply {
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    cornerRadius = DensityUtils.dpToPx(10).toFloat()

                    try {
                        // Expects comma-separated colors: "#FF0000,#0000FF" gives a two-stop
                        // top-to-bottom gradient, and a single color is doubled to make a solid
                        // fill. Any unparsable entry throws, and the catch only logs, leaving the
                        // drawable without colors set.
                        val colors = item.color.split(",").map { Color.parseColor(it) }
                        if (colors.size >= 2) {
                            this.colors = colors.toIntArray()
                        } else if (colors.size == 1) {
                            this.colors = intArrayOf(colors[0], colors[0])
                        } else if (!item.color.isNullOrBlank()) {
                            val color = Color.parseColor(item.color)
                            this.colors = intArrayOf(color, color)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
        }
    }

}
