package com.galtevik.pharmacy.common.utils

import android.content.Context
import android.location.Geocoder
import java.util.Locale

object MapUtils {

    /**
     * Reverse-geocodes a point to "street - area - city" (the parts known); null when the point is
     * missing or nothing is found. Blocking: call off the main thread.
     */
    @Suppress("DEPRECATION")
    fun locationData(latitude: Double?, longitude: Double?, context: Context): String? {
        if (latitude == null || longitude == null) return null
        val address = try {
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return null
        return listOfNotNull(address.thoroughfare, address.subLocality ?: address.subAdminArea, address.locality ?: address.adminArea)
            .distinct().joinToString(" - ").ifBlank { address.getAddressLine(0) }
    }
}
