/*
 * A base list adapter that keeps its items in mData and shows each position through the holder's
 * bind. swipeData and appendData compare the old list with the new one and send the changes, while
 * addData and clearData notify directly. A click on an item reports the item at the holder's
 * current position to the listener.
 */
package com.galtevik.pharmacy.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.common.callbacks.OnItemClicked

abstract class BaseRecyclerAdapter<VH : BaseBindingViewHolder<T>, T>
    : RecyclerView.Adapter<BaseBindingViewHolder<T>>() {

    val mData: ArrayList<T> = ArrayList()
    private var listener: OnItemClicked? = null

    fun swipeData(data: List<T>) {
        // The diff has to be taken while mData still holds the old items, which is why the list is
        // replaced only after the updates are sent.
        val diffResult = DiffUtil.calculateDiff(GeneralDiffUtil(mData, data))
        diffResult.dispatchUpdatesTo(this)

        mData.clear()
        mData.addAll(data)
    }

    fun appendData(data: List<T>) {
        val diffResult = DiffUtil.calculateDiff(GeneralDiffUtil(mData, mData + data))
        diffResult.dispatchUpdatesTo(this)

        mData.addAll(data)
    }

    fun addData(item: T) {
        mData.add(item)
        notifyItemInserted(mData.size - 1)
    }

    fun clearData() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClicked?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<T>, position: Int) {
        holder.bind(mData[position])
        holder.itemView.setOnClickListener {
            // The position is read at click time because the position used when binding can be out
            // of date after inserts or removals. NO_POSITION is skipped.
            val currentPosition = holder.adapterPosition
            if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                listener?.onClick(mData[currentPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
