/*
 * Room database with a single entity table for Query rows at schema version 1, reached through
 * searchDao, with schema export turned off.
 */
package com.galtevik.pharmacy.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galtevik.pharmacy.data.model.Query

@Database(entities = [Query::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun searchDao(): SearchDao
}
