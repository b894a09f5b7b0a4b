/*
 * Exercises ProductsViewModel's paging, filter and favourites on a ServerStack. Each call has set
 * productObserver by the time it returns, so results are read right after each call.
 */
package com.galtevik.pharmacy.presenter.products

import com.galtevik.pharmacy.data.remote.request_models.FilterRequest
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.presenter.more.ServerStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductsViewModelTest {
    private val stack = ServerStack()
    private val vm = ProductsViewModel(ProductRepoImpl(stack.api(), stack.api()), CartRepoImpl(stack.api(), stack.store))

    @After
    fun close() = stack.close()

    /**
     * Ids of the latest answer in productObserver; this fails if that answer holds no data.
     */
    private fun ids() = vm.productObserver.value!!.fetchData()!!.data!!.map { it.id }

    @Test
    fun pagesFollowTheOffsetAndAnEmptyPageEndsTheList() {
        vm.getProductByFilter(0, offset = 0, limit = 5)
        val first = ids()
        vm.getProductByFilter(0, offset = 5, limit = 5)
        val second = ids()
        assertEquals(5, first.size)
        assertEquals(5, second.size)
        // Offset 5 must give a disjoint page of five, and the list must not yet be at its end.
        assertTrue(first.intersect(second.toSet()).isEmpty())
        assertFalse(vm.isEndLastPage)

        vm.getProductByFilter(0, offset = 14, limit = 5)
        // The page from offset 14 is expected to end the list.
        assertTrue(vm.isEndLastPage)
        // a refresh starts again from the first page, whatever offset is passed
        vm.getProductByFilter(0, offset = 14, refresh = true)
        assertEquals(first, ids().take(5))
    }

    @Test
    fun aStoredFilterWinsOverTheCategoryIdUntilItIsCleared() {
        vm.setFilter(FilterRequest(4, minPrice = 100f))
        // With a filter stored, category 11 yields the filter's products, 6 and 12; once the
        // filter is cleared, the same call gives 1 and 2.
        vm.getProductByFilter(11)
        assertEquals(setOf(6, 12), ids().toSet())
        vm.setFilter(null)
        vm.getProductByFilter(11)
        assertEquals(setOf(1, 2), ids().toSet())
    }

    @Test
    fun theFavouriteToggleReachesTheServer() {
        stack.signUp()
        vm.setProductToFavouriteList(3)
        vm.getMyFavouriteProducts()
        assertEquals(listOf(3), ids())
        // A second argument of 0 takes product 3 out of the favourites again.
        vm.setProductToFavouriteList(3, 0)
        vm.getMyFavouriteProducts()
        assertEquals(emptyList<Int>(), ids())
    }
}
