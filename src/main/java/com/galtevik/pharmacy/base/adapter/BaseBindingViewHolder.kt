/*
 * A base view holder that uses a view binding's root as its item view and lets subclasses display
 * one item through bind.
 */
package com.galtevik.pharmacy.base.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingViewHolder<T>(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T)

    val context: Context
        get() = itemView.context
}
