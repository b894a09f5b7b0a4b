/*
 * Tests the auth view model against a local test server. The view model is built over real user
 * and auth repositories that share one server stack's API, store and Gson, so a login can be
 * checked in the view model's live data, in the stored user and in the store's access flag. One
 * test signs up, logs in, then runs the phone-code steps. The other sends a sign-up with bad
 * values and checks that the 422 error names exactly five fields.
 */
package com.galtevik.pharmacy.presenter.auth

import com.galtevik.pharmacy.data.repo.AuthRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.presenter.more.ServerStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    /**
     * One stack per test instance; close() shuts it after each test.
     */
    private val stack = ServerStack()
    private val vm = AuthViewModel(UserRepoImpl(stack.api(), stack.store), AuthRepoImpl(stack.api(), stack.store, stack.gson))

    @After
    fun close() = stack.close()

    @Test
    fun loginStoresTheUserAndTheCodeVerifiesThePhone() {
        stack.signUp()
        vm.login("EG,+20,1012345678", "secret1")

        // fetchData() is non-null only when login succeeded, so the !! fails the test on an error
        // result.
        val user = vm.userLiveData.value!!.fetchData()!!.data
        assertEquals("Mona", user.name)
        assertEquals(user, vm.getStoredUser())
        assertTrue(stack.store.userAccessMode)

        // The continue-sign-up step: a code is sent to the phone, then checked.
        vm.sendCode("EG,+20,1012345678")
        assertEquals(CommonStatus.SUCCESS, vm.sendCodeLiveData.value!!.whichState())
        vm.verifyCode("EG,+20,1012345678", "0000")
        // The server refuses a code it did not send with 422, before the code it recorded for this
        // phone is tried.
        assertEquals(422, vm.verifyCodeLiveData.value!!.fetchError()!!.errorCode)
        vm.verifyCode("EG,+20,1012345678", stack.server.lastSmsCode("EG,+20,1012345678"))
        assertTrue(vm.verifyCodeLiveData.value!!.fetchData()!!.data.isVerified)
    }

    @Test
    fun aRejectedSignUpReportsEachFieldTheFormShows() {
        vm.register("", "EG,+20,12", "mona@", null, "123", 9)

        val error = vm.authLiveData.value!!.fetchError()!!
        assertEquals(422, error.errorCode)
        assertEquals(setOf("name", "email", "phone", "password", "gender"), error.baseResponse!!.errors!!.keys)
    }
}
