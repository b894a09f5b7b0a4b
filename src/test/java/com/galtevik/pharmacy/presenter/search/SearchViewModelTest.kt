/*
 * Checks SearchViewModel's saved queries, using real repositories over a ServerStack and an
 * in-memory Room database; both are closed after each test. Of the three saved queries, two are
 * one word in different case, and the last-queries flow must give back each word once, in
 * lowercase.
 */
package com.galtevik.pharmacy.presenter.search

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.local.room.AppDatabase
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.data.repo.SearchRepoImpl
import com.galtevik.pharmacy.domain.usecase.search.SearchUseCase
import com.galtevik.pharmacy.presenter.more.ServerStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val stack = ServerStack()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java).build()
    private val vm = SearchViewModel(
        ProductRepoImpl(stack.api(), stack.api()), SearchUseCase(SearchRepoImpl(stack.api(), db.searchDao())),
        CartRepoImpl(stack.api(), stack.store)
    )

    @After
    fun close() {
        db.close()
        stack.close()
    }

    @Test
    fun savedQueriesComeBackFromRoomOnceWhateverTheirCase() {
        runBlocking {
            listOf("Vitamin", "cough", "VITAMIN").forEach { vm.saveQuery(it); delay(5) }
        }
        // The collector starts on an unconfined scope before getLastQueries runs, so it is already
        // waiting when the result is emitted.
        val last = CoroutineScope(Dispatchers.Unconfined).async { vm.lastQueriesObserver.first() }
        vm.getLastQueries()
        // Polling until the deferred completes lets the runBlocking await below return at once.
        stack.await { last.isCompleted }
        assertEquals(listOf("vitamin", "cough"), runBlocking { last.await() })
    }
}
