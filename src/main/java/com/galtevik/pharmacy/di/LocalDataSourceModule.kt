/*
 * Creates the app's single Room database and exposes its search DAO. Both are singletons, so every
 * consumer shares one database instance and one DAO.
 */
package com.galtevik.pharmacy.di

import android.content.Context
import androidx.room.Room
import com.galtevik.pharmacy.data.local.room.AppDatabase
import com.galtevik.pharmacy.data.local.room.SearchDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class LocalDataSourceModule {


    @Singleton
    @Provides
    fun provideDataBase(@ApplicationContext context: Context): AppDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java, DATA_BASE_NAME
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideTrackingDao(appDatabase: AppDatabase): SearchDao {
        return appDatabase.searchDao()
    }

    companion object {
        private const val DATA_BASE_NAME = "com.galtevik.pharmacy.db"
    }

}
