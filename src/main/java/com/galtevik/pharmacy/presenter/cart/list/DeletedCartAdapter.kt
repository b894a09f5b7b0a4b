/*
 * Shows products as deleted cart items in a RecyclerView. updateDataList replaces the adapter's
 * list and redraws every row, and each holder fills name, message and image from one Product.
 */
package com.galtevik.pharmacy.presenter.cart.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutDeletedCartItemBinding
import com.galtevik.pharmacy.domain.model.Product

class DeletedCartAdapter : RecyclerView.Adapter<DeletedCartAdapter.DeleteProductViewHolder>() {
    /**
     * The adapter keeps its own list, so adding to or removing from the caller's list has no
     * effect until updateDataList runs again.
     */
    private val dataList = ArrayList<Product>()

    /**
     * The list is cleared before adding, so an empty input empties the view. notifyDataSetChanged
     * redraws every row because no per-item difference is worked out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDataList(data: List<Product>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteProductViewHolder {
        return DeleteProductViewHolder(
            ItemLayoutDeletedCartItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DeleteProductViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class DeleteProductViewHolder(private val layout: ItemLayoutDeletedCartItemBinding) :
        BaseViewHolder<Product>(layout.root) {
        override fun bind(item: Product) {
            layout.name.text = item.name
            layout.note.text = item.message
            layout.productImage.loadFrom(item.image)
        }
    }
}
