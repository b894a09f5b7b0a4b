package com.galtevik.pharmacy.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the adapters that build their own holders; bind fills the row from one item.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)

    val context: Context
        get() = itemView.context
}
