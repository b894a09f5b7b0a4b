/*
 * Answers whether the device is online, reading the active network through ConnectivityManager
 * with the application context.
 */
package com.galtevik.pharmacy.network

import android.content.Context
import android.net.ConnectivityManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkHelper @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * True when there is an active, connected network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the result is null, which the == true check turns into false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
