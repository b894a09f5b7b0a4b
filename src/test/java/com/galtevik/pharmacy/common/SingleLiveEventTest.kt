/*
 * Checks that SingleLiveEvent hands each value to one observer only once: a value set before a
 * second observer attaches is not replayed to it, and a later value lands once across both
 * observers.
 */
package com.galtevik.pharmacy.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * Starting at RESUMED makes each owner an active observer at once, so values arrive
         * without driving a lifecycle.
         */
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun eachValueReachesOneObserverOnceAndIsNotReplayedToLaterOnes() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String?>()
        val later = mutableListOf<String?>()
        event.observe(Owner()) { first += it }
        event.value = "added"
        event.observe(Owner()) { later += it }
        assertEquals(listOf("added"), first)
        assertEquals(emptyList<String?>(), later)
        event.value = "removed"
        // Counting across both lists lets either observer receive it, but not both.
        assertEquals(1, (first + later).count { it == "removed" })
    }
}
