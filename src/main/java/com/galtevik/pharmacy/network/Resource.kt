/*
 * Sealed result wrapper: Loading may carry interim data, Success holds the data and an optional
 * tag, and Error holds a message with an optional exception and data.
 */
package com.galtevik.pharmacy.network

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val exception: RetrofitException? = null,
    val tag: String? = null
) {
    class Loading<T>(data: T? = null, message: String? = null, tag: String? = null) :
        Resource<T>(data, message, tag = tag)

    class Success<T>(data: T, tag: String? = null) : Resource<T>(data, tag =  tag)

    /**
     * Error passes no tag to the base class, so tag is always null for errors.
     */
    class Error<T>(message: String, exception: RetrofitException? = null, data: T? = null) :
        Resource<T>(data, message, exception)
}
