/*
 * Supplies app-wide local storage: one private SharedPreferences file, a LocalStore that wraps it
 * together with Gson, and two values read from that store. All four providers are singletons. The
 * currency and the Company are therefore read from the store once, on first injection, and that
 * same result is reused afterwards.
 */
package com.galtevik.pharmacy.di

import android.content.Context
import android.content.SharedPreferences
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.local.LocalStoreImpl
import com.galtevik.pharmacy.domain.model.Company
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AppModule {
    @Singleton
    @Provides
    fun provideSharedPreference(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("pharmacy_shared_data", Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun providesShard(sharedPreferences: SharedPreferences, gson: Gson): LocalStore {
        return LocalStoreImpl(sharedPreferences, gson)
    }

    @Singleton
    @Provides
    fun getCurrency(localStoreImpl: LocalStore): String {
        return localStoreImpl.currency
    }

    @Singleton
    @Provides
    fun provideCompany(localStoreImpl: LocalStore): Company {
        return localStoreImpl.company
    }
}
