/*
 * Assembles the HTTP stack that all remote APIs use. It builds a Gson with a fixed date format and
 * a response interceptor and an authenticator that both read LocalStore. An OkHttpClient combines
 * those with timeouts, and Retrofit wraps that client with RxJava2 call adapters and the Gson
 * converter. Every provider is a singleton, so all API interfaces share one client, one Gson and
 * one pair of interceptors.
 */
package com.galtevik.pharmacy.di

import android.content.Context
import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.common.utils.Constants
import com.galtevik.pharmacy.network.AuthenticatorInterceptor
import com.galtevik.pharmacy.network.Hosts
import com.galtevik.pharmacy.network.NetworkHelper
import com.galtevik.pharmacy.network.ResponseInterceptor
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun provideRetrofitInstance(
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Hosts.api("https://api-dev.shop.example/api/v1/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    @Provides
    @Singleton
    fun provideOKHTTPInstance(
        interceptor: ResponseInterceptor,
        authenticatorInterceptor: AuthenticatorInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
    ): OkHttpClient {

        // Connect, read and write each fail after REQUEST_TIMEOUT (20) seconds.
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(Constants.REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(Constants.REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(Constants.REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .authenticator(authenticatorInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideAuthenticator(
        localStoreImpl: LocalStore,
    ): AuthenticatorInterceptor {
        return AuthenticatorInterceptor(localStoreImpl)
    }

    @Provides
    @Singleton
    fun provideInterceptor(
        networkHelper: NetworkHelper,
        localStoreImpl: LocalStore,
    ): ResponseInterceptor {
        return ResponseInterceptor(networkHelper, localStoreImpl)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Dates use a four-digit year, month and day followed by 24-hour time. The same Gson is
        // injected into LocalStoreImpl and AuthRepoImpl, so locally stored JSON uses this format
        // too.
        return GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
    }

    @Singleton
    @Provides
    fun provideChucker(@ApplicationContext context: Context): ChuckerInterceptor {
        // Chucker records traffic for one hour and shows a notification while it does. It keeps up
        // to 250000 bytes of each body, masks the Auth-Token and Bearer headers and reads response
        // bodies even when the app does not consume them.
        return ChuckerInterceptor.Builder(context)
            .collector(
                ChuckerCollector(
                    context = context,
                    showNotification = true,
                    retentionPeriod = RetentionManager.Period.ONE_HOUR
                )
            )
            .maxContentLength(250000L)
            .redactHeaders("Auth-Token", "Bearer")
            .alwaysReadResponseBody(true).build()
    }

}
