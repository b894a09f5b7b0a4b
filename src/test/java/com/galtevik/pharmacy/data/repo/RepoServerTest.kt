package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.remote.calls.AuthApi
import com.galtevik.pharmacy.data.remote.request_models.RegisterRequest
import com.galtevik.pharmacy.network.RetrofitException
import com.galtevik.pharmacy.presenter.more.ServerStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

/** The app's repos against stubs/server, through the network stack the modules build. */
@RunWith(RobolectricTestRunner::class)
class RepoServerTest {
    private val stack = ServerStack()
    private val store = stack.store

    @After
    fun tearDown() = stack.close()

    private fun guest() = AuthRepoImpl(stack.api(), store, stack.gson).guest("repo-test").blockingGet()

    @Test
    fun signInStoresTheTokensAndTheUser() {
        guest()
        val guestToken = store.accessToken
        stack.api<AuthApi>().register(RegisterRequest("Omar", "EG,+20,1098765432", "omar@example.com", "secret1", 1, null)).blockingGet()
        val user = AuthRepoImpl(stack.api(), store, stack.gson).login("omar@example.com", "secret1").blockingGet().data
        assertEquals("omar@example.com", user.email)
        assertNotEquals(guestToken, store.accessToken)
        assertTrue(store.userAccessMode)
        assertEquals("Omar", store.getUser()?.name)
    }

    @Test
    fun aProductAddedToTheCartComesBackWithTheCountCached() {
        guest()
        val cart = CartRepoImpl(stack.api(), store)
        cart.addProductToCart(1, 40f, 40f, 2f, 1, null, 0, null, null).blockingGet()
        val items = cart.getCart().blockingGet().data
        assertEquals(1, items.products?.single()?.id)
        assertEquals(2f, store.cartCount)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        guest()
        stack.server.expireToken(store.accessToken)
        assertEquals(0f, CartRepoImpl(stack.api(), store).getCart().blockingGet().data.cartCount)
    }

    @Test
    fun anUnknownPromoCodeGivesTheServersMessage() {
        guest()
        val error = OrderRepoImpl(stack.api(), store).submitPromo("NOPE").test().errors().single() as HttpException
        assertEquals("This promo code does not exist.", RetrofitException.httpError(error.response()).message)
    }
}
