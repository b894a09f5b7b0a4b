package com.galtevik.pharmacy.network

/**
 * One state of a request for an observer: the state, the data on success, the error on failure,
 * and the item the request was made for (passed to execute), in every state.
 */
class IViewState<T>(
    private val state: CommonStates,
    private val data: T? = null,
    private val error: RetrofitException? = null,
    private val item: Any? = null
) {
    fun whichState(): CommonStates = state

    fun fetchData(): T? = data

    fun fetchError(): RetrofitException? = error

    fun fetchTempData(): Any? = item

    /**
     * The item as the type the caller names, e.g. fetchTempData<Product>().
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("fetchTempDataAs")
    fun <R> fetchTempData(): R? = item as R?
}
