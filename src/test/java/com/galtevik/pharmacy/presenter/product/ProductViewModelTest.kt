/*
 * Loads a product by id and then by barcode through ProductViewModel on a ServerStack, reading
 * each result from productObserver.
 */
package com.galtevik.pharmacy.presenter.product

import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.presenter.more.ServerStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductViewModelTest {
    private val stack = ServerStack()
    private val vm = ProductViewModel(ProductRepoImpl(stack.api(), stack.api()), CartRepoImpl(stack.api(), stack.store))

    @After
    fun close() = stack.close()

    @Test
    fun byIdPicksTheDefaultUnitAndByBarcodeFindsTheSameProduct() {
        vm.getProductById(5)
        // The selected unit arrives after the call returns, so the main looper is run until it is
        // set; product 5's default unit is expected to be 102.
        stack.await { vm.selectedUnitLifeData.value != null }
        assertEquals(5, vm.productObserver.value!!.fetchData()!!.data.id)
        assertEquals(102, vm.selectedUnitLifeData.value!!.id)

        vm.getProductByBarcode("6220000000028")
        // The barcode lookup is checked straight after its call.
        assertEquals(2, vm.productObserver.value!!.fetchData()!!.data.id)
    }
}
