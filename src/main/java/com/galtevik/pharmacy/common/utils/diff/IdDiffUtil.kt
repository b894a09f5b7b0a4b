package com.galtevik.pharmacy.common.utils.diff

import androidx.recyclerview.widget.DiffUtil

/** Same item when the ids match; same content when the items are equal. */
abstract class IdDiffUtil<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val id: (T) -> Any?
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        id(oldList[oldItemPosition]) == id(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
