/*
 * RecyclerView adapter that keeps its own list of Loyalty entries and binds one row per entry
 * through LoyaltyViewHolder. swapData replaces the whole list and redraws every row.
 */
package com.galtevik.pharmacy.presenter.reward.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.databinding.ItemLayoutLoyaltyBinding
import com.galtevik.pharmacy.domain.model.Loyalty

/**
 * The points history: what each entry was for, when, and the points it added or took.
 */
class LoyaltyAdapter : RecyclerView.Adapter<LoyaltyAdapter.LoyaltyViewHolder>() {
    private val dataList = ArrayList<Loyalty>()

    fun swapData(data: List<Loyalty>) {
        // Copies the entries rather than keeping the caller's list, so later changes to that list
        // do not reach the adapter.
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyViewHolder =
        LoyaltyViewHolder(ItemLayoutLoyaltyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LoyaltyViewHolder, position: Int) = holder.bind(dataList[position])

    override fun getItemCount() = dataList.size

    inner class LoyaltyViewHolder(private val layout: ItemLayoutLoyaltyBinding) : BaseViewHolder<Loyalty>(layout.root) {
        override fun bind(item: Loyalty) {
            // Shows the entry type when the description is null.
            layout.description.text = item.description ?: item.type
            layout.date.text = item.createdAt
            // Only positive values get a plus sign: 50 shows "+50", 0 shows "0" and -20 keeps its
            // own minus as "-20". Null points leave the text null.
            layout.points.text = item.points?.let { if (it > 0) "+$it" else "$it" }
        }
    }
}
