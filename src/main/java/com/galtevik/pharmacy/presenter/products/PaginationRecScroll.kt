package com.galtevik.pharmacy.presenter.products

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a downward scroll shows the last item of the list, unless a page is
 * loading or the last page was reached. Works with LinearLayoutManager and GridLayoutManager.
 */
abstract class PaginationRecScroll(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    abstract val isEndLastPage: Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = this.recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy <= 0 || isLoading() || isEndLastPage) return
        if (manager.findLastVisibleItemPosition() >= manager.itemCount - 1)
            loadMoreItems()
    }
}
