package com.galtevik.pharmacy.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recent search query; the query itself is the key, so saving it again replaces the row and
 * makes it the latest.
 */
@Entity(tableName = "search_query")
data class Query(
    @PrimaryKey
    val query: String,
    val time: Long = System.currentTimeMillis()
)
