/*
 * Tests MainViewModel against a ServerStack with a signed-up user. The home data comes through one
 * HomeRepoImpl shared by the category use case and the view model. Slider and section results are
 * read from their LiveData right after each call, while categories arrive through a flow that a
 * coroutine collects. The second test checks that adding a product updates the store's cart count.
 */
package com.galtevik.pharmacy.presenter.home

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.data.repo.HomeRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.SliderType
import com.galtevik.pharmacy.domain.usecase.home.HomeCategoryUseCase
import com.galtevik.pharmacy.network.Resource
import com.galtevik.pharmacy.presenter.more.ServerStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val stack = ServerStack()
    /**
     * The same repository instance feeds both the use case and the view model.
     */
    private val home = HomeRepoImpl(stack.api())
    private val vm = MainViewModel(
        HomeCategoryUseCase(home), home, UserRepoImpl(stack.api(), stack.store),
        ProductRepoImpl(stack.api(), stack.api()), CartRepoImpl(stack.api(), stack.store),
        CompanyRepoImpl(stack.api(), stack.store), stack.store
    )

    @After
    fun close() = stack.close()

    @Test
    fun homeLoadsSliderSectionsAndCategories() {
        stack.signUp()
        vm.getLoadSlider()
        vm.getSectionGroup()
        val sliders = vm.sliderObserver.value!!.fetchData()!!.data
        assertEquals(5, sliders.size)
        assertEquals(SliderType.PRODUCT, sliders.first().type)
        val sections = vm.sectionObserver.value!!.fetchData()!!.data
        // Every section must have a name and at least one product.
        assertTrue(sections.isNotEmpty() && sections.all { !it.name.isNullOrBlank() && !it.products.isNullOrEmpty() })

        // The collector runs on the Main dispatcher and is started, with a wait, before
        // getCategory, so it is collecting before anything is emitted.
        val scope = CoroutineScope(Dispatchers.Main)
        val got = mutableListOf<Resource<ResponseWrapper<List<Category>>>>()
        scope.launch { vm.categoryFlowObserver.collect { got += it } }
        stack.await { true }
        vm.getCategory()
        // Non-success states may come first, so the wait is for any Success.
        stack.await { got.any { it is Resource.Success } }
        assertTrue(got.first { it is Resource.Success }.data!!.data.isNotEmpty())
        // Cancelling stops the collector from running past the test.
        scope.cancel()
    }

    @Test
    fun theCartBadgeCountFollowsTheServerCart() {
        stack.signUp()
        vm.getSectionGroup()
        // A product in stock with no offer is picked from the first section.
        val product = vm.sectionObserver.value!!.fetchData()!!.data.first().products!!.first { it.hasStock() && it.offer == null }
        product.count = 2f
        vm.addProductToCart(product)
        vm.updateCartCount()
        // A count of 2 set on the product shows up as the store's cart count of 2 after
        // updateCartCount.
        assertEquals(2f, stack.store.cartCount)
    }
}
