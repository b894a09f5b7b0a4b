/*
 * Turns the shared Retrofit instance into one typed client per remote API interface, so
 * repositories receive ready service objects instead of building them. Each provider hands its
 * interface class to Retrofit.create, which returns a proxy whose methods issue the requests
 * declared on that interface. None of these providers is scoped, so Dagger may call them again for
 * each injection. Each result is then a new proxy, but all of them share the singleton Retrofit's
 * base URL, HTTP client, call adapter and Gson converter.
 */
package com.galtevik.pharmacy.di

import com.galtevik.pharmacy.data.remote.calls.AuthApi
import com.galtevik.pharmacy.data.remote.calls.CartApi
import com.galtevik.pharmacy.data.remote.calls.ChatApi
import com.galtevik.pharmacy.data.remote.calls.CompanyApi
import com.galtevik.pharmacy.data.remote.calls.HomeApi
import com.galtevik.pharmacy.data.remote.calls.OrderApi
import com.galtevik.pharmacy.data.remote.calls.PageApi
import com.galtevik.pharmacy.data.remote.calls.ProductApi
import com.galtevik.pharmacy.data.remote.calls.SearchApi
import com.galtevik.pharmacy.data.remote.calls.TicketApi
import com.galtevik.pharmacy.data.remote.calls.UserApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ApisModule {

    @Provides
    fun provideAuthApiCalls(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }

    @Provides
    fun provideUserApiCalls(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Provides
    fun provideMAinApiCalls(retrofit: Retrofit): HomeApi {
        return retrofit.create(HomeApi::class.java)
    }

    @Provides
    fun provideProductApiCalls(retrofit: Retrofit): ProductApi {
        return retrofit.create(ProductApi::class.java)
    }

    @Provides
    fun provideCartApiCalls(retrofit: Retrofit): CartApi {
        return retrofit.create(CartApi::class.java)
    }

    @Provides
    fun provideCompanyApiCalls(retrofit: Retrofit): CompanyApi {
        return retrofit.create(CompanyApi::class.java)
    }

    @Provides
    fun provideOrderApiCalls(retrofit: Retrofit): OrderApi {
        return retrofit.create(OrderApi::class.java)
    }

    @Provides
    fun providePageApiCalls(retrofit: Retrofit): PageApi {
        return retrofit.create(PageApi::class.java)
    }

    @Provides
    fun provideTicketApiCalls(retrofit: Retrofit): TicketApi {
        return retrofit.create(TicketApi::class.java)
    }

    @Provides
    fun provideSearchApiCall(retrofit: Retrofit): SearchApi {
        return retrofit.create(SearchApi::class.java)
    }

    @Provides
    fun provideChatApiCall(retrofit: Retrofit): ChatApi {
        return retrofit.create(ChatApi::class.java)
    }
}
