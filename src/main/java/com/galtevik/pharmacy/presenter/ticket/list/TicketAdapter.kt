/*
 * Adapter that keeps its own copy of the tickets for a RecyclerView. updateData diffs the old list
 * against the new one with TicketDiffUtil, replaces the backing list, then dispatches the computed
 * changes so only affected rows update. Each holder remembers the ticket it last bound, so one
 * click listener set at creation reports the current item.
 */
package com.galtevik.pharmacy.presenter.ticket.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.utils.diff.TicketDiffUtil
import com.galtevik.pharmacy.common.utils.formatToServerDateDefaults
import com.galtevik.pharmacy.databinding.ItemLayoutTicketBinding
import com.galtevik.pharmacy.domain.model.Ticket

class TicketAdapter : RecyclerView.Adapter<TicketAdapter.TicketViewHolder>() {

    /**
     * Null until setListener is called; clicks before that do nothing.
     */
    private var listener: OnItemClicked? = null
    private val dataList: ArrayList<Ticket> = arrayListOf()

    fun setListener(listener: OnItemClicked) {
        this.listener = listener
    }

    fun updateData(data: List<Ticket>) {
        // The diff is computed while dataList still holds the old items; it is passed by
        // reference, so clearing first would compare against an empty list.
        val result = DiffUtil.calculateDiff(TicketDiffUtil(dataList, data))
        dataList.clear()
        dataList.addAll(data)
        // Dispatched after the replacement so rebinding reads the new contents.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val binding = ItemLayoutTicketBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TicketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    /**
     * Inner so its click handler can reach the adapter's listener.
     */
    inner class TicketViewHolder(private val layout: ItemLayoutTicketBinding) :
        BaseViewHolder<Ticket>(layout.root) {

        private var ticket: Ticket? = null

        init {
            // Set once per holder rather than on every bind. It reads ticket at click time, so a
            // recycled holder reports the item it currently shows.
            layout.root.setOnClickListener {
                ticket?.let { it1 -> listener?.onClick(it1) }
            }
        }

        override fun bind(item: Ticket) {
            ticket = item
            layout.title.text = item.title
            layout.status.text = item.status
            layout.comment.text = item.content
            layout.type.text = item.typeName
            // A null time clears the text, so a recycled row does not keep the previous ticket's
            // time.
            layout.time.text = item.createdAt?.formatToServerDateDefaults()
        }
    }
}
