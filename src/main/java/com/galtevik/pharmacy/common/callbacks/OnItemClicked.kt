package com.galtevik.pharmacy.common.callbacks

/** A list item (or one of its buttons) was tapped; implementations check the item's type. */
interface OnItemClicked {
    fun <T> onClick(item: T)
}
