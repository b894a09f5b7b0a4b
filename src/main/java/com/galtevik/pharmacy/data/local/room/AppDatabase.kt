package com.galtevik.pharmacy.data.local.room

import androidx.room.RoomDatabase

/**
 * Room generates the implementation; searchDao is the only DAO exposed here.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun searchDao(): SearchDao
}
