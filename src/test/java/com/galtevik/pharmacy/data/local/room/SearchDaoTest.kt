/*
 * Checks the search-history DAO on an in-memory Room database: getQueries returns at most ten
 * queries, newest first, and re-adding a query with a newer time moves it up instead of
 * duplicating it.
 */
package com.galtevik.pharmacy.data.local.room

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galtevik.pharmacy.data.model.Query
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchDaoTest {

    @Test
    fun theTenLatestQueriesComeBackLatestFirstAndARepeatMovesUp() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java
        ).allowMainThreadQueries().build()
        val dao = db.searchDao()
        (1..12).forEach { dao.addQueryWord(Query("q$it", it.toLong())) }
        // q5 again at time 100, newer than q12's 12; the expected list holds q5 once at the front,
        // and q2 and q1 fall out of the ten.
        dao.addQueryWord(Query("q5", 100))

        assertEquals(
            listOf("q5", "q12", "q11", "q10", "q9", "q8", "q7", "q6", "q4", "q3"),
            dao.getQueries().map { it.query }
        )
        db.close()
    }
}
