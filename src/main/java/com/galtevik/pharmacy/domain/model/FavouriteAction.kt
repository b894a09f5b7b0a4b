package com.galtevik.pharmacy.domain.model

/**
 * A favourite toggle from a list: fav true means the product is to become a favourite.
 */
data class FavouriteAction(val productId: Int, val fav: Boolean)
