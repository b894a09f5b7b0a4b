/*
 * Personal or insurance prescription; value holds the numeric code 1 or 2.
 */
package com.galtevik.pharmacy.domain.model

enum class PrescriptionType(val value: Int) {
    PERSONAL(1),
    INSURANCE(2)
}
