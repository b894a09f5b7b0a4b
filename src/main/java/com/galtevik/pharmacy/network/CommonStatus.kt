/*
 * Three-state request status that also implements the CommonStates interface.
 */
package com.galtevik.pharmacy.network

enum class CommonStatus : CommonStates {
    SUCCESS, LOADING, ERROR
}
