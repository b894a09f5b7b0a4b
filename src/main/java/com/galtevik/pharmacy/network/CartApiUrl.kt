/*
 * Relative endpoint paths for the cart calls, with no leading slash.
 */
package com.galtevik.pharmacy.network

object CartApiUrl {
    const val cart = "cart/getByCustomerId"
    const val addProduct = "cart/addProduct"
    const val removeProduct = "cart/removeProduct"
    const val cartDetails = "cart/sharedCart"
}
