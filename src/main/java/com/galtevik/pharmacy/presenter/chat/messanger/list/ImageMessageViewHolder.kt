/*
 * Binds an image chat message into either of two image item layouts, choosing the views by
 * checking the binding's concrete type; both branches load the body as a rounded image and show
 * the formatted time.
 */
package com.galtevik.pharmacy.presenter.chat.messanger.list

import androidx.viewbinding.ViewBinding
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.common.utils.formatToViewMinutewithAM
import com.galtevik.pharmacy.common.utils.image_loading.loadImageCorner
import com.galtevik.pharmacy.databinding.ItemLayoutReciverImageBinding
import com.galtevik.pharmacy.databinding.ItemLayoutSenderImageBinding
import com.galtevik.pharmacy.domain.model.Message
import java.util.Date

class ImageMessageViewHolder(private val layout: ViewBinding) : BaseBindingViewHolder<Message>(layout) {

    override fun bind(item: Message) {
        // A binding of any other type binds nothing, and with a null time the tvTime text is left
        // unchanged.
        if (layout is ItemLayoutSenderImageBinding) {
            layout.tvMessage.loadImageCorner(item.body)
            if (item.time != null)
                layout.tvTime.text = formatToViewMinutewithAM(Date(item.time!!))

        } else if (layout is ItemLayoutReciverImageBinding) {
            layout.tvMessage.loadImageCorner(item.body)
            if (item.time != null)
                layout.tvTime.text = formatToViewMinutewithAM(Date(item.time!!))
        }
    }
}
