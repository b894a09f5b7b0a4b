/*
 * Shows products in a grid, one row per Product with its price, offer, stock, favourite and
 * loyalty state, and reports taps through one shared listener. New pages are appended with
 * updateDataList. showItemLoading marks one product as busy and sets its cart, and clearData
 * empties the list. The inner view holder keeps the Product it last bound and changes its fields
 * (favourite, count) in place before handing it to the listener, so the adapter's list and the
 * holders share the same Product objects. The listener gets different argument types: a
 * FavouriteAction, the Product itself, or just the product id.
 */
package com.galtevik.pharmacy.presenter.products.list

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.diff.ProductDiffUtil
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.DialogProductWithRelatedAddedBinding
import com.galtevik.pharmacy.databinding.ItemLayoutProductGridBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.FavouriteAction
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import timber.log.Timber
import javax.inject.Inject

/**
 * Every price text is formatted with currency, and company decides whether loyalty points may be
 * shown.
 */
class ProductAdapter @Inject constructor(
    private val currency: String,
    private val company: Company
) : RecyclerView.Adapter<ProductAdapter.ProductItemAdapter>() {

    /**
     * One callback for every tap in every row; while it is null, taps change local state but
     * nothing is reported.
     */
    var listener: OnItemClicked? = null
    private var dataList: ArrayList<Product> = arrayListOf()

    /**
     * Appends to the existing items rather than replacing them, so 20 shown items plus a page of
     * 10 gives 30. The diff compares the old list with the combined one, and dataList is swapped
     * in before dispatch so rebinds triggered by the dispatch read the new list.
     */
    fun updateDataList(data: List<Product>) {

        // A fresh copy keeps the old list unchanged while ProductDiffUtil compares it.
        val new = ArrayList<Product>()
        new.addAll(dataList)
        new.addAll(data)

        val result = DiffUtil.calculateDiff(ProductDiffUtil(dataList, new))
        dataList = new
        result.dispatchUpdatesTo(this)
    }

    /**
     * Same value as getItemCount, readable by callers outside the RecyclerView machinery.
     */
    val itemsCount get() = dataList.size

    /**
     * Empties the list in place and redraws everything, with no diff.
     */
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the first product with this id is updated, and an unknown id does nothing. The cart
     * defaults to null, so a call without it clears the cart. Example: id 7 at position 3 sets
     * both fields and rebinds row 3.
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
        val layout = ItemLayoutProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductItemAdapter(layout)
    }

    override fun onBindViewHolder(holder: ProductItemAdapter, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A view holder despite its name; being inner gives it access to listener, currency and
     * company.
     */
    inner class ProductItemAdapter(
        private val layout: ItemLayoutProductGridBinding
    ) : BaseViewHolder<Product>(layout.root) {

        /**
         * Set only by bind; each click handler checks it first, so taps before the first bind are
         * ignored.
         */
        lateinit var product: Product

        init {
            layout.favBtn.setOnClickListener {
                if (::product.isInitialized) {
                    // Null or 0 becomes 1, and any positive value becomes 0. The listener then
                    // gets true only when the new value is 1, and the icon is redrawn without a
                    // rebind.
                    if (product.favourite?:0>0)
                        product.favourite = 0
                    else
                        product.favourite = 1
                    listener?.onClick(FavouriteAction(product.id, product.favourite == 1))
                    setFavouriteView()
                }

            }

            layout.addToCartBtn.setOnClickListener {
                if (::product.isInitialized) {

                    Timber.v("click on add to cart ")
                    Timber.v("click on add to cart offer = %s ", product.offer == null)

                    if (product.offer == null) {
                        Timber.v("click on add to cart there 1")
                        // With no offer, one step goes to the cart, and a missing step counts as
                        // 1.
                        product.count = (product.step ?: 1f)
                        listener?.onClick(product)
                    } else {
                        when {
                            product.offer!!.type == OfferType.BUY_TWO_PAY_ONE -> {
                                val dialog = DialogProductWithRelatedAddedBinding.inflate(LayoutInflater.from(itemView.context), null, false)
                                // The item is added only when the dialog's callback runs. The
                                // buttons then swap at once, before any showItemLoading call; a
                                // step of 0.5 gives a count of 1.0.
                                DialogUtils.showOfferDialog(itemView.context, dialog, product.offer) {

                                    // buy two, pay one: two steps go to the cart
                                    product.count = (product.step ?: 1f) * 2
                                    listener?.onClick(product)
                                    layout.addToCartBtn.visibility = View.GONE
                                    layout.removeCartBtn.visibility = View.VISIBLE

                                }
                            }
                            // Percentage and special-price offers also need the dialog, but add
                            // just one step.
                            product.offer!!.type in arrayOf(OfferType.PERCENTAGE, OfferType.SPECIAL_PRICE) -> {
                                Timber.v("click on add to cart there 2")

                                val dialog = DialogProductWithRelatedAddedBinding.inflate(LayoutInflater.from(itemView.context), null, false)
                                DialogUtils.showOfferDialog(itemView.context, dialog, product.offer) {
                                    product.count = (product.step ?: 1f)
                                    listener?.onClick(product)
                                    layout.addToCartBtn.visibility = View.GONE
                                    layout.removeCartBtn.visibility = View.VISIBLE
                                }

                            }
                            else -> {
                                Timber.v("click on add to cart there 3")
                                // Any other offer type sends only the id, the same as tapping the
                                // whole row.
                                listener?.onClick(product.id)
                            }
                        }
                    }
                }
            }
            layout.removeCartBtn.setOnClickListener {
                if (::product.isInitialized) {
                    // A count of 0 is what this handler sends to remove the product from the cart.
                    product.count = 0f
                    listener?.onClick(product)
                }
            }
            layout.root.setOnClickListener {
                Timber.v("click on all view ")
                if (::product.isInitialized)
                    listener?.onClick(product.id)
            }
        }

        private fun setFavouriteView() {
            // A null favourite counts as not favourite.
            if (product.favourite?:0==0)
                layout.favBtn.setImageResource(R.drawable.ic_un_fav_24)
            else
                layout.favBtn.setImageResource(R.drawable.ic_fav_24)
        }

        /**
         * Order matters: itemLoading first sets both cart buttons, and the stock and cart checks
         * below then override them.
         */
        override fun bind(item: Product) {
            product = item
            itemLoading(item.isLoading)

            item.image.let { layout.productImage.loadFrom(it) }
            layout.productName.text = item.name
            setFavouriteView()

            if (item.stock > 0) {

                if (item.offer != null) {

                    layout.offerMessage.visibility = View.VISIBLE
                    layout.offerMessage.text = item.offer?.name
                    // old price is shown struck through
                    layout.productPriceBefore.paintFlags = layout.productPriceBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    // Types not listed leave both price texts as they were.
                    when (item.offer?.type) {
                        OfferType.SPECIAL_PRICE,
                        OfferType.PERCENTAGE,
                        OfferType.BUY_TWO_PAY_ONE -> {
                            layout.productPriceBefore.setPriceWithCurrency(currency, item.offerOldPrice)
                            layout.productPriceAfter.setPriceWithCurrency(currency, item.offerPrice)
                        }
                        OfferType.BUY_ONE_GET_FREE_RELATED,
                        OfferType.BUY_ONE_GET_PERCENTAGE_ON_RELATED -> {
                            // Related-item offers show only offerOldPrice, with no struck-through
                            // price.
                            layout.productPriceBefore.text = ""
                            layout.productPriceAfter.setPriceWithCurrency(currency, item.offerOldPrice)
                        }
                        else -> {

                        }
                    }
                } else {
                    layout.offerMessage.visibility = View.INVISIBLE
                    layout.productPriceBefore.text = ""
                    layout.productPriceAfter.setPriceWithCurrency(currency, item.price)
                }

                // While loading, this is skipped, so both cart buttons stay invisible as
                // itemLoading left them.
                if (item.isLoading.not())
                    if (item.productCart != null) {
                        layout.addToCartBtn.visibility = View.GONE
                        layout.removeCartBtn.visibility = View.VISIBLE
                    } else {
                        layout.addToCartBtn.visibility = View.VISIBLE
                        layout.removeCartBtn.visibility = View.GONE
                    }
            } else {
                // Out of stock: the buttons stay invisible and keep their space, offerMessage
                // shows the out-of-stock text, and both prices are blanked.
                layout.addToCartBtn.toInVisible()
                layout.removeCartBtn.toInVisible()
                layout.offerMessage.text = itemView.context.getString(R.string.out_of_stock)
                layout.offerMessage.visibility = View.VISIBLE
                layout.productPriceAfter.text = ""
                layout.productPriceBefore.text = ""
            }

            // Points appear only when the company allows loyalty and there are more than 0 of
            // them; null counts as 0.
            if (company.productHasLoyalty() && (product.points ?: 0) > 0) {
                layout.loyaltyView.text = product.points.toString()
                layout.loyaltyView.toVisible()
            } else layout.loyaltyView.toGone()
        }

        /**
         * Hiding the progress shows both cart buttons, and bind then hides one of them based on
         * stock and cart.
         */
        private fun itemLoading(show: Boolean) {
            Timber.v("showing %s", show)
            if (show) {
                layout.addToCartBtn.visibility = View.INVISIBLE
                layout.removeCartBtn.visibility = View.INVISIBLE
                layout.loadingProgress.visibility = View.VISIBLE
            } else {
                layout.loadingProgress.visibility = View.GONE
                layout.addToCartBtn.visibility = View.VISIBLE
                layout.removeCartBtn.visibility = View.VISIBLE
            }
        }

    }
}
