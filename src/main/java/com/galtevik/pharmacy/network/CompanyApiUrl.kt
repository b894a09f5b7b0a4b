/*
 * Relative endpoint paths for company data: stores, regions, delivery times, order statuses, flash
 * deals and the marketplace.
 */
package com.galtevik.pharmacy.network

object CompanyApiUrl {
    const val company = "company/getById"
    const val branches = "company/stores"
    const val marketPlace = "marketplace"
    const val regions = "company/regions"
    const val deliverTimes = "company/deliverytime"
    const val orderStatus = "company/orderStatus"
    const val flashDeal = "company/flashDeal"
}
