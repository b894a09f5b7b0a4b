/*
 * Spares callers from setting the state by hand: each builder fixes the CommonStatus and fills
 * only the matching field, leaving the rest null.
 */
package com.galtevik.pharmacy.network

/**
 * Builds the IViewState of each step of a request.
 */
object Result {
    fun <T> loading(item: Any? = null): IViewState<T> = IViewState(CommonStatus.LOADING, item = item)

    fun <T> success(data: T? = null, item: Any? = null): IViewState<T> =
        IViewState(CommonStatus.SUCCESS, data, item = item)

    fun <T> error(error: RetrofitException, item: Any? = null): IViewState<T> =
        IViewState(CommonStatus.ERROR, error = error, item = item)
}
