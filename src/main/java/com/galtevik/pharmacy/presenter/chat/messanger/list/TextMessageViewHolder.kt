/*
 * Fills one chat text row from a Message, taking the message and time views from whichever of the
 * two bindings the holder was built with.
 */
package com.galtevik.pharmacy.presenter.chat.messanger.list

import androidx.viewbinding.ViewBinding
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.common.utils.formatToViewMinutewithAM
import com.galtevik.pharmacy.databinding.ItemLayoutReciverTextBinding
import com.galtevik.pharmacy.databinding.ItemLayoutSenderTextBinding
import com.galtevik.pharmacy.domain.model.Message
import java.util.Date

/**
 * The text bubble of either side (sender or receiver binding): the body and its time.
 */
class TextMessageViewHolder(private val layout: ViewBinding) : BaseBindingViewHolder<Message>(layout) {

    override fun bind(item: Message) {
        // Both bindings expose tvMessage and tvTime, so either side binds the same way. Any other
        // binding returns early and leaves the row as it was.
        val (message, time) = when (layout) {
            is ItemLayoutSenderTextBinding -> layout.tvMessage to layout.tvTime
            is ItemLayoutReciverTextBinding -> layout.tvMessage to layout.tvTime
            else -> return
        }
        message.text = item.body
        // A null time clears the label. Otherwise the value goes to Date(long), which reads it as
        // milliseconds since the epoch.
        time.text = item.time?.let { formatToViewMinutewithAM(Date(it)) }
    }
}
