package com.galtevik.pharmacy.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row over a plain item view; bind shows one item in it.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}
