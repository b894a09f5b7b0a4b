package com.galtevik.pharmacy.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder for adapters that bind one item at a time.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)

    val context: Context
        get() = itemView.context
}
