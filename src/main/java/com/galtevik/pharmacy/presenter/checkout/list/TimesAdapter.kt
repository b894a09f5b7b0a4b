/*
 * Lists DeliveryTimes slots as "from-to" text and forwards a tapped slot to the OnItemClicked
 * listener. updateData replaces the list and redraws every row. Each holder keeps the slot it last
 * bound so its click listener, set once at creation, reports the current slot.
 */
package com.galtevik.pharmacy.presenter.checkout.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.databinding.ItemLayoutTimesBinding
import com.galtevik.pharmacy.domain.model.DeliveryTimes

class TimesAdapter(private val listener: OnItemClicked) :
    RecyclerView.Adapter<TimesAdapter.TimesViewHolder>() {

    private val dataList = ArrayList<DeliveryTimes>()

    fun updateData(data: List<DeliveryTimes>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesViewHolder {
        val binding = ItemLayoutTimesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TimesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimesViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class TimesViewHolder(private val layout: ItemLayoutTimesBinding) :
        BaseViewHolder<DeliveryTimes>(layout.root) {

        private var times: DeliveryTimes? = null

        init {
            // Only the times view responds to taps, and before the first bind times is null, so a
            // tap does nothing.
            layout.times.setOnClickListener {
                times?.let(listener::onClick)
            }
        }

        override fun bind(item: DeliveryTimes) {
            times = item

            // For example, from "09:00" and to "11:00" show as "09:00-11:00".
            layout.times.text = item.from + "-" + item.to
        }

    }

}
