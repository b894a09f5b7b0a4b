/*
 * Shows the insurance card images of one file type in a list, followed by a trailing add tile
 * while fewer than maxDoc cards are held. isComplete decides whether that tile exists.
 * getItemCount, getItemViewType and both update methods read it, so it must be recomputed every
 * time dataList changes. Taps go to the single listener. The add tile sends the adapter's
 * InsuranceFileType and each card's delete button sends its InsuranceCard, so the listener tells
 * them apart by type.
 */
package com.galtevik.pharmacy.presenter.insurance_card.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.diff.InsuranceCardDiffUtil
import com.galtevik.pharmacy.common.utils.image_loading.loadFromUrlWithTransformation
import com.galtevik.pharmacy.databinding.ItemLayoutAddAttachmentBinding
import com.galtevik.pharmacy.databinding.ItemLayoutImageAttachmentBinding
import com.galtevik.pharmacy.domain.model.InsuranceCard
import com.galtevik.pharmacy.domain.model.InsuranceFileType
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * maxDoc is the card count at which the add tile is dropped from the list.
 */
class InsuranceAdapter(private val insuranceFileType: InsuranceFileType, private val maxDoc: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_ATTACH = 1
    private var VIEW_ADD_ATTACH = 0
    var listener: OnItemClicked? = null
    private val dataList = arrayListOf<InsuranceCard>()
    /**
     * This is evaluated while dataList is still empty, so it starts true only when maxDoc is zero;
     * the update methods keep it current from then on.
     */
    var isComplete = maxDoc == dataList.size

    fun updateDataList(data: List<InsuranceCard>) {
        // The diff is computed against the old contents before they are replaced, so its positions
        // line up with the card rows already on screen.
        val result = DiffUtil.calculateDiff(InsuranceCardDiffUtil(dataList, data))
        val wasComplete = isComplete
        dataList.clear()
        dataList.addAll(data)
        result.dispatchUpdatesTo(this@InsuranceAdapter)
        isComplete = maxDoc == dataList.size
        // The diff leaves out the trailing add tile, which goes when the section fills and comes
        // back when it frees up.
        if (isComplete != wasComplete) if (isComplete) notifyItemRemoved(dataList.size) else notifyItemInserted(dataList.size)
    }

    /**
     * Appends one card and redraws every row, the add tile included, instead of dispatching a
     * single insert.
     */
    fun addNewItem(insuranceCard: InsuranceCard) {
        this.dataList.add(insuranceCard)
        isComplete = maxDoc == dataList.size
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_ATTACH) {
            val layout = ItemLayoutImageAttachmentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AttachmentHolder(layout)
        } else {
            val layout = ItemLayoutAddAttachmentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AddViewHolder(layout)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isComplete) VIEW_ATTACH
        else {
            // Example: with maxDoc 3 and two cards there are three rows, and position 2 is the add
            // tile.
            if (position < dataList.size) VIEW_ATTACH else VIEW_ADD_ATTACH
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add tile has nothing to bind, so only card rows index into dataList.
        if (holder is AttachmentHolder) holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return if (!isComplete) dataList.size.plus(1)
        else dataList.size
    }

    inner class AddViewHolder(layout: ItemLayoutAddAttachmentBinding) :
        BaseViewHolder<Any>(layout.root) {

        init {
            layout.addIcon.setOnClickListener {
                listener?.onClick(insuranceFileType)
            }
        }

        override fun bind(item: Any) {

        }

    }

    inner class AttachmentHolder(private val layout: ItemLayoutImageAttachmentBinding) :
        BaseViewHolder<InsuranceCard>(layout.root) {
        /**
         * This is kept from the last bind so the delete button reports the card a recycled holder
         * currently shows, because its click listener is set only once in init.
         */
        private var insuranceCard: InsuranceCard? = null

        init {
            layout.deleteBtn.setOnClickListener {
                insuranceCard?.let { insuranceFiles -> listener?.onClick(insuranceFiles) }
            }
        }

        override fun bind(item: InsuranceCard) {
            insuranceCard = item
            val sliderImage = layout.sliderImage
            val image = item.image
            val options = RequestOptions()
                .transform(RoundedCorners(30))
            // A missing image URL is passed on as an empty string.
            sliderImage.loadFromUrlWithTransformation(image ?: "", shapeOptions = options)
        }
    }

}
