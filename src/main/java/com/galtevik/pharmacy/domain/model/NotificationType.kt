/*
 * Maps integer notification codes to notification kinds.
 */
package com.galtevik.pharmacy.domain.model

enum class NotificationType (val value: Int?) {
    PRODUCT(0),
    BRAND(1),
    CATEGORY(2),
    ORDER(3),
    FLASH_DEAL(4);

    companion object {
        /**
         * Matches only the exact string form of a code, so "3" gives ORDER, while "03" or any
         * unknown text gives null.
         */
        fun getType(type: String): NotificationType?{
            return when(type){
                "0" -> PRODUCT
                "1" -> BRAND
                "2" -> CATEGORY
                "3" -> ORDER
                "4" -> FLASH_DEAL
                else -> null
            }
        }
    }
}
