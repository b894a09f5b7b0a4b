/*
 * Reads and saves recent search queries in the search_query table; both calls suspend.
 */
package com.galtevik.pharmacy.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.galtevik.pharmacy.data.model.Query

@Dao
interface SearchDao {

    /**
     * The ten latest queries, latest first.
     */
    @androidx.room.Query("SELECT * FROM search_query ORDER BY time DESC LIMIT 10")
    suspend fun getQueries(): List<Query>

    /**
     * Saving a query that is already stored replaces its row instead of failing on the key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addQueryWord(query: Query)
}
