/*
 * Tests CheckoutViewModel against a ServerStack whose store is shared by every repository and by
 * the view model, so values set on that store during a step are what the view model reads. The
 * first test checks which shipping fee is used for each delivery-fee type. The second signs up,
 * verifies with the SMS code, fills the cart, submits a pickup order and reads it back through a
 * separate OrderViewModel on the same store.
 */
package com.galtevik.pharmacy.presenter.checkout

import com.galtevik.pharmacy.data.remote.calls.AuthApi
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.data.repo.OrderRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.DeliveryFeesType
import com.galtevik.pharmacy.domain.model.DeliveryTimes
import com.galtevik.pharmacy.domain.model.PaymentType
import com.galtevik.pharmacy.domain.usecase.store.GetCurrentStoreUseCase
import com.galtevik.pharmacy.presenter.more.ServerStack
import com.galtevik.pharmacy.presenter.orders.OrderViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    private val stack = ServerStack()
    private val store = stack.store
    private val vm = CheckoutViewModel(
        UserRepoImpl(stack.api(), store), CompanyRepoImpl(stack.api(), store), CartRepoImpl(stack.api(), store),
        OrderRepoImpl(stack.api(), store), Company(), GetCurrentStoreUseCase(store)
    )

    @After
    fun close() = stack.close()

    @Test
    fun theShippingFeeFollowsTheCompanysFeeType() {
        // The company, branch and time fees are 15, 20 and 5, all different, so each result shows
        // which source was used.
        store.shippingFees = 15f
        vm.setSelectBrunch(Brunch(id = 2, fees = 20f))
        vm.setSelectTime(DeliveryTimes(id = 1, fees = 5f))
        // The type is written to the store before each getShippingFees(false) call, so the list
        // keeps the order company 15, store 20 (the branch's fee), time 5.
        val fees = listOf(DeliveryFeesType.BASED_ON_COMPANY, DeliveryFeesType.BASE_ON_STORE, DeliveryFeesType.BASE_ON_TIME)
            .map { store.setDeliveryFeesType(it.value); vm.getShippingFees(false) }
        assertEquals(listOf(15f, 20f, 5f), fees)
        // Passing true gives 0 even though BASE_ON_TIME, with its fee of 5, is still the type set
        // on the store.
        assertEquals(0f, vm.getShippingFees(true))
    }

    @Test
    fun aPickupOrderReachesTheServerAndListsWithTheStatusesLoadedFirst() {
        val phone = "EG,+20,1012345678"
        stack.signUp(phone)
        stack.api<AuthApi>().run {
            sendVerifyCode(phone).blockingAwait()
            // The code is read from the stub server's record of the SMS it sent, which completes
            // the verification and so the sign-in.
            verifyCode(phone, stack.server.lastSmsCode(phone)).blockingGet()
        }
        // With these arguments the order later lists a total of 64, which is 32 times 2, and no
        // shipping fee because it is a pickup.
        CartRepoImpl(stack.api(), store).addProductToCart(4, 32f, 32f, 2f, 1, null, 0, null, null).blockingGet()
        vm.getOnlineCart()
        vm.getCompanyBrunches()
        // 86,400,000 ms is 24 hours, so delivery times are asked for the next day.
        vm.selectionDate = Date(System.currentTimeMillis() + 86_400_000)
        vm.getDeliveryTimes()
        // Branches and times load asynchronously, so the test waits until the view model has
        // picked both before it submits.
        stack.await { vm.selectBrunch.value != null && vm.selectedDeliveryTimes.value != null }

        vm.submitOrder(true, "Ring twice", PaymentType.CASH_ON_DELIVERY.value, pickup = true)
        val sent = vm.orderSubmitLiveData.value!!.fetchData()!!.data

        // A new OrderViewModel on the same store sees the order through the signed-in session.
        val orders = OrderViewModel(OrderRepoImpl(stack.api(), store)).apply { getOrderPageRequest() }
        // The statuses must already be loaded when the list is read, with "Pending" first.
        assertEquals("Pending", orders.getOrderStatues().first().nameEn)
        val listed = orders.getOrderListObserver().value!!.fetchData()!!.data!!.single()
        assertEquals(listOf(sent.id, vm.selectBrunch.value!!.name, 0f, 64f, PaymentType.CASH_ON_DELIVERY),
            listOf(listed.id, listed.storeName, listed.shippingFees, listed.total, listed.paymentType))
    }
}
