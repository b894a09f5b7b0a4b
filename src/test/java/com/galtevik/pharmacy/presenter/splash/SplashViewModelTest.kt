package com.galtevik.pharmacy.presenter.splash

import com.galtevik.pharmacy.data.repo.AuthRepoImpl
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.fcm.ShadowFirebaseTopics
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.presenter.more.ServerStack
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseTopics::class], instrumentedPackages = ["com.galtevik.pharmacy.fcm"])
class SplashViewModelTest {
    private val stack = ServerStack().also { RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() } }
    private val vm = SplashViewModel(
        CompanyRepoImpl(stack.api(), stack.store), UserRepoImpl(stack.api(), stack.store),
        AuthRepoImpl(stack.api(), stack.store, stack.gson)
    )

    @After
    fun close() = stack.close()

    @Test
    fun firstStartOpensAGuestSessionThenLoadsTheCompany() {
        vm.getCompanyDetails("device-1")

        val state = vm.companyObserver.value!!
        assertEquals(CommonStatus.SUCCESS, state.whichState())
        assertNotNull(state.fetchData()!!.data.companyType)
        assertTrue(stack.store.accessToken!!.isNotBlank())
        assertFalse(vm.isUserLogin())
        // The application's start subscribed to the first two.
        assertEquals(setOf("android-37", "all-37", "guest-37"), ShadowFirebaseTopics.topics)

        // A second start keeps the session: no new guest is asked for.
        val token = stack.store.accessToken
        vm.getCompanyDetails("device-1")
        assertEquals(token, stack.store.accessToken)
    }
}
