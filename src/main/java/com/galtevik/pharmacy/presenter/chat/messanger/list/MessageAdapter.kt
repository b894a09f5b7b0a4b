/*
 * Adapter for the chat message list. getItemViewType maps each message's type and fromMe flag to
 * one of four view-type codes, and onCreateViewHolder turns that code back into an inflated
 * binding wrapped in a text or image view holder. The two methods must agree on the codes in the
 * companion object, because RecyclerView passes the value returned by getItemViewType straight
 * into onCreateViewHolder.
 */
package com.galtevik.pharmacy.presenter.chat.messanger.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevik.pharmacy.base.adapter.BaseBindingViewHolder
import com.galtevik.pharmacy.base.adapter.BaseRecyclerAdapter
import com.galtevik.pharmacy.databinding.ItemLayoutReciverImageBinding
import com.galtevik.pharmacy.databinding.ItemLayoutReciverTextBinding
import com.galtevik.pharmacy.databinding.ItemLayoutSenderImageBinding
import com.galtevik.pharmacy.databinding.ItemLayoutSenderTextBinding
import com.galtevik.pharmacy.domain.model.Message
import com.galtevik.pharmacy.domain.model.MessageType

class MessageAdapter : BaseRecyclerAdapter<BaseBindingViewHolder<Message>, Message>() {

    /**
     * These are the view-type codes; 0 is also returned for unknown message types, and it is not
     * listed here.
     */
    companion object {
        const val SENDER_TEXT = 1
        const val RECEIVER_TEXT = 2
        const val SENDER_IMAGE = 3
        const val RECEIVER_IMAGE = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Message> {
        return when (viewType) {

            RECEIVER_TEXT -> {
                TextMessageViewHolder(
                    ItemLayoutReciverTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            SENDER_IMAGE -> {
                ImageMessageViewHolder(
                    ItemLayoutSenderImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            RECEIVER_IMAGE -> {
                ImageMessageViewHolder(
                    ItemLayoutReciverImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // This branch handles SENDER_TEXT (1) and any other code, including 0 from an
                // unknown message type, so every item still gets a holder with the sender text
                // layout.
                TextMessageViewHolder(
                    ItemLayoutSenderTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (mData[position].type) {
            MessageType.TextMessage -> {
                // Only fromMe == false selects a SENDER code, and any other value falls to else;
                // for example, a text message with fromMe true yields RECEIVER_TEXT (2).
                when (mData[position].fromMe) {
                    false -> {
                        SENDER_TEXT
                    }

                    else -> {
                        RECEIVER_TEXT
                    }
                }
            }

            MessageType.ImageMessage -> {
                when (mData[position].fromMe) {
                    false -> {
                        SENDER_IMAGE
                    }

                    else -> {
                        RECEIVER_IMAGE
                    }
                }
            }

            else -> 0
        }
    }
}
