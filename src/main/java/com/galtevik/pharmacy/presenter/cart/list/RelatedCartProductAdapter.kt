/*
 * Shows a cart's related products in a RecyclerView. updateProductList swaps in a new list and
 * redraws all rows, and each holder shows the product image and its cart quantity.
 */
package com.galtevik.pharmacy.presenter.cart.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutRelatedCartProductBinding
import com.galtevik.pharmacy.domain.model.Product

class RelatedCartProductAdapter : RecyclerView.Adapter<RelatedCartProductAdapter.ProductItemRelatedViewHolder>() {
    private val dataList = ArrayList<Product>()

    /**
     * The list is cleared before adding, so an empty input leaves no rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateProductList(data: List<Product>) {
        dataList.clear()
        dataList.addAll(data)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItemRelatedViewHolder(
        ItemLayoutRelatedCartProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: ProductItemRelatedViewHolder, position: Int) =
        holder.bind(dataList[position])

    override fun getItemCount() = dataList.size

    inner class ProductItemRelatedViewHolder(private val layout: ItemLayoutRelatedCartProductBinding) :
        BaseViewHolder<Product>(layout.root) {
        override fun bind(item: Product) {
            layout.productImage.loadFrom(item.image)
            // When productCart is null, the safe call hands null to roundCount. "0" appears only
            // when roundCount itself returns null, so any text roundCount gives for null is shown
            // instead.
            layout.counter.setText(item.productCart?.quantity.roundCount() ?: "0")
        }
    }
}
