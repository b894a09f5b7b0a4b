/*
 * Checks ProfileViewModel's profile update against the stub server through a ServerStack. Its
 * in-place Rx scheduling means userObserver already holds the outcome when updateProfile returns.
 * One test sends a rejected update and then a valid one, reading first the validation errors and
 * then the saved user from the same observer.
 */
package com.galtevik.pharmacy.presenter.more

import com.galtevik.pharmacy.common.extention.showValidationError
import com.galtevik.pharmacy.data.repo.AuthRepoImpl
import com.galtevik.pharmacy.data.repo.ChatRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.usecase.chat.ChatTokenUseCase
import com.galtevik.pharmacy.network.CommonStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val stack = ServerStack()
    /**
     * Every repository and the chat token use case share the stack's LocalStore, which is where
     * signUp leaves the session tokens.
     */
    private val vm = ProfileViewModel(
        UserRepoImpl(stack.api(), stack.store), AuthRepoImpl(stack.api(), stack.store, stack.gson),
        ChatTokenUseCase(ChatRepoImpl(stack.api(), stack.store))
    )

    @After
    fun close() = stack.close()

    @Test
    fun aRejectedUpdateReportsEachFieldWithItsMessages() {
        stack.signUp()
        // Four of the five fields are expected to fail; birthdate is null and is not among the
        // expected error keys.
        vm.updateProfile(name = "M", email = "mona@", phone = "EG,+20,12", birthdate = null, gender = 9)

        val state = vm.userObserver.value!!
        assertEquals(CommonStatus.ERROR, state.whichState())
        val errors = state.fetchError()!!.baseResponse!!.errors!!
        assertEquals(setOf("name", "email", "phone", "gender"), errors.keys)
        assertEquals("The email must be a valid email address.", errors["email"]!!.showValidationError())

        vm.updateProfile(name = "Mona Ali", email = "mona.ali@example.com", phone = "EG,+20,1098765432", birthdate = "1990-04-02", gender = 2)
        val user = vm.userObserver.value!!.fetchData()!!.data!!
        assertEquals("Mona Ali" to "1098765432", user.name to user.phone)
        // The phone differs from the one signUp registered, and the saved user is expected to come
        // back unverified.
        assertEquals(false, user.isVerified())
    }
}
