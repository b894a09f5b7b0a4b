/*
 * Shows orders in a RecyclerView, one row per order with address, id, dates, a status label and a
 * three-step progress strip. The host supplies statuses with setOrderStatus and orders with
 * updateList, and a row's position in that status list decides how many steps light up. Every
 * holder shares the adapter's own orderStatuses list, so setOrderStatus changes what later binds
 * see but does not refresh rows by itself. Calling it before updateList makes the first bind use
 * the new statuses. On each bind a holder first undoes what an earlier bind left, restoring
 * captured defaults and stopping blinking animations, then applies the new state.
 */
package com.galtevik.pharmacy.presenter.orders.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.setViewText
import com.galtevik.pharmacy.databinding.ItemLayoutOrderBinding
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.OrderStatus
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.yariksoffice.lingver.Lingver
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import timber.log.Timber

class OrderAdapter @Inject constructor() : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    private var listener: OnItemClicked? = null
    private val dataList = ArrayList<Order>()
    /**
     * Refilled in place rather than replaced, because each holder keeps a reference to this exact
     * list.
     */
    private val orderStatuses = ArrayList<OrderStatus>()

    fun setListener(listener: OnItemClicked?) {
        this.listener = listener
    }

    fun setOrderStatus(data: List<OrderStatus>) {
        orderStatuses.clear()
        orderStatuses.addAll(data)
    }

    fun updateList(data: List<Order>) {
        dataList.clear()
        dataList.addAll(data)
        Timber.v("update data")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLayoutOrderBinding.inflate(inflater, parent, false)
        // Passes the shared status list itself, so holders created before a later setOrderStatus
        // still read the current statuses.
        return OrderViewHolder(binding, orderStatuses)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(dataList[position])
        holder.itemView.setOnClickListener { _ ->
            listener?.onClick(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class OrderViewHolder(
        private val layout: ItemLayoutOrderBinding,
        private val orderStatuses: List<OrderStatus>
    ) : BaseViewHolder<Order>(
        layout.root
    ) {
        /**
         * Holds animations started by earlier binds of this holder, so a rebind of a recycled row
         * can stop a blink still playing from the previous order.
         */
        private val animationLis: ArrayList<YoYo.YoYoString> by lazy { kotlin.collections.ArrayList() }
        /**
         * Captured once from the freshly inflated layout, before any bind changes it, so every
         * bind can restore the untouched label, backgrounds and dot images on a recycled row.
         */
        private val defaultStatusText = layout.orderStatus.text
        private val defaultStep1Bg = layout.imageStep1.background
        private val defaultStep2Bg = layout.imageStep2.background
        private val defaultStep3Bg = layout.imageStep3.background
        private val defaultDot1 = layout.stepDot1.drawable
        private val defaultDot2 = layout.stepDot2.drawable
        override fun bind(item: Order) {
            // The address shows the name followed by the address name in parentheses; a null
            // addressName leaves empty parentheses after the name.
            layout.orderAddress.setViewText(
                R.string.order_item_title,
                "${item.name}(${item.addressName ?: ""})"
            )
            layout.orderId.setViewText(R.string.order_id, "${item.id}")
            layout.orderCreateDate.setViewText(R.string.order_item_create, item.createdAt ?: "")
            layout.orderDate.setViewText(
                R.string.order_item_delivery,
                "${item.deliveryDate} ${item.from}:${item.to}"
            )
            // Each running animation is stopped with its reset flag, so the previous order's blink
            // does not continue on this order's views.
            if (animationLis.isNotEmpty()) {
                animationLis.forEach {
                    if (it.isRunning)
                        it.stop(true)
                }
            }
            // index stays -1 when no status id equals orderStatusGroup or no statuses are set;
            // then the label and step views keep their initial layout state.
            var index = -1
            // Linear search for the first status whose id equals item.orderStatusGroup. For
            // example, with statuses of ids 5, 7 and 9 and an orderStatusGroup of 7, index becomes
            // 1.
            for (entry in orderStatuses.withIndex()) {
                if (entry.value.id == item.orderStatusGroup) {
                    index = entry.index
                    break
                }
            }
            // The label language follows Lingver: nameEn when the current language is "en", and
            // nameAr for any other language.
            if (index > -1)
                layout.orderStatus.text =
                    if (Lingver.getInstance().getLanguage() == "en") orderStatuses[index].nameEn else orderStatuses[index].nameAr
            else
                layout.orderStatus.text = defaultStatusText

            // Resets all step views before applying the new index, because a recycled holder may
            // still show a later step from another order.
            layout.imageStep1.background = defaultStep1Bg
            layout.imageStep1.clearColorFilter()
            layout.imageStep2.background = defaultStep2Bg
            layout.imageStep2.clearColorFilter()
            layout.imageStep3.background = defaultStep3Bg
            layout.imageStep3.clearColorFilter()
            layout.stepDot1.setImageDrawable(defaultDot1)
            layout.stepDot2.setImageDrawable(defaultDot2)

            // blink the current step: 1300 ms fade-out, repeated 9 times in reverse mode
            when (index) {
                // Each higher index also lights every earlier step: index 0 lights step 1, index 1
                // adds dot 1, index 2 adds step 2 and index 3 adds dot 2. In each case only the
                // last lit element blinks.
                0 -> {
                    layout.imageStep1.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep1.setColorFilter(Color.WHITE)
                    animationLis.add(
                        YoYo.with(Techniques.FadeOut)
                            .duration(1300L)
                            .repeat(9)
                            .repeatMode(2)
                            .playOn(layout.imageStep1)
                    )

                }
                1 -> {
                    layout.imageStep1.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep1.setColorFilter(Color.WHITE)
                    layout.stepDot1.setImageResource(R.drawable.dot_ac)
                    animationLis.add(
                        YoYo.with(Techniques.FadeOut)
                            .duration(1300L)
                            .repeat(9)
                            .repeatMode(2)
                            .playOn(layout.stepDot1)
                    )

                }
                2 -> {
                    layout.imageStep1.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep1.setColorFilter(Color.WHITE)
                    layout.stepDot1.setImageResource(R.drawable.dot_ac)

                    layout.imageStep2.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep2.setColorFilter(Color.WHITE)

                    animationLis.add(
                        YoYo.with(Techniques.FadeOut)
                            .duration(1300L)
                            .repeat(9)
                            .repeatMode(2)
                            .playOn(layout.imageStep2)
                    )

                }
                3 -> {
                    layout.imageStep1.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep1.setColorFilter(Color.WHITE)
                    layout.stepDot1.setImageResource(R.drawable.dot_ac)

                    layout.imageStep2.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep2.setColorFilter(Color.WHITE)
                    layout.stepDot2.setImageResource(R.drawable.dot_ac)

                    animationLis.add(
                        YoYo.with(Techniques.FadeOut)
                            .duration(1300L)
                            .repeat(9)
                            .repeatMode(2)
                            .playOn(layout.stepDot2)
                    )

                }
                // Index 4 lights all three steps and both dots with no blinking. An index of 5 or
                // more, like -1, keeps only the reset step views, though the label is still set
                // from the matched status.
                4 -> {
                    layout.imageStep1.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep1.setColorFilter(Color.WHITE)
                    layout.stepDot1.setImageResource(R.drawable.dot_ac)

                    layout.imageStep2.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep2.setColorFilter(Color.WHITE)
                    layout.stepDot2.setImageResource(R.drawable.dot_ac)

                    layout.imageStep3.setBackgroundResource(R.drawable.dot_ac)
                    layout.imageStep3.setColorFilter(Color.WHITE)
                }
                else -> {
                }
            }
        }

    }

}
