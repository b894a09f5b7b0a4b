/*
 * Binds each domain repository interface to its data-layer implementation, feeding in the Retrofit
 * APIs, LocalStore, Gson and the search DAO from the other modules. Nothing here is scoped, so
 * each injection constructs a new repository object. Any state kept inside a repository lasts only
 * as long as the object that received it, while data meant to outlive it sits in the singleton
 * LocalStore, the Room database or the HTTP stack. HomeApi is passed to three repositories and
 * LocalStore to six.
 */
package com.galtevik.pharmacy.di

import com.galtevik.pharmacy.data.local.LocalStore
import com.galtevik.pharmacy.data.local.room.SearchDao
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
import com.galtevik.pharmacy.data.repo.AuthRepoImpl
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.CategoryRepoImpl
import com.galtevik.pharmacy.data.repo.ChatRepoImpl
import com.galtevik.pharmacy.data.repo.CompanyRepoImpl
import com.galtevik.pharmacy.data.repo.HomeRepoImpl
import com.galtevik.pharmacy.data.repo.OrderRepoImpl
import com.galtevik.pharmacy.data.repo.PageRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.data.repo.SearchRepoImpl
import com.galtevik.pharmacy.data.repo.TicketReoImpl
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.repo.AuthRepo
import com.galtevik.pharmacy.domain.repo.CartRepo
import com.galtevik.pharmacy.domain.repo.CategoryRepo
import com.galtevik.pharmacy.domain.repo.ChatRepo
import com.galtevik.pharmacy.domain.repo.CompanyRepo
import com.galtevik.pharmacy.domain.repo.HomeRepo
import com.galtevik.pharmacy.domain.repo.OrderRepo
import com.galtevik.pharmacy.domain.repo.PageRepo
import com.galtevik.pharmacy.domain.repo.ProductRepo
import com.galtevik.pharmacy.domain.repo.SearchRepo
import com.galtevik.pharmacy.domain.repo.TicketReo
import com.galtevik.pharmacy.domain.repo.UserRepo
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

@Module
class RepoModules {


    @Provides
    fun provideCartRepo(cartApi: CartApi, localStoreImpl: LocalStore): CartRepo {
        return CartRepoImpl(cartApi, localStoreImpl)
    }

    @Provides
    fun provideCompanyRepo(companyApi: CompanyApi, localStoreImpl: LocalStore): CompanyRepo {
        return CompanyRepoImpl(companyApi, localStoreImpl)
    }

    /**
     * The method name differs from the HomeRepo it supplies; Dagger matches providers by return
     * type only.
     */
    @Provides
    fun provideMainRepo(homeApi: HomeApi): HomeRepo {
        return HomeRepoImpl(homeApi)
    }

    @Provides
    fun provideOrderRepo(orderApi: OrderApi, localStoreImpl: LocalStore): OrderRepo {
        return OrderRepoImpl(orderApi, localStoreImpl)
    }

    @Provides
    fun providePageRepo(pageApi: PageApi): PageRepo {
        return PageRepoImpl(pageApi)
    }

    @Provides
    fun provideProductRepo(
        homeApi: HomeApi,
        productApi: ProductApi,
    ): ProductRepo {
        return ProductRepoImpl(homeApi, productApi)
    }

    @Provides
    fun provideTicketReo(ticketApi: TicketApi): TicketReo {
        return TicketReoImpl(ticketApi)
    }

    /**
     * CategoryRepoImpl is built on HomeApi rather than on an API interface of its own.
     */
    @Provides
    fun provideCategoryRepo(homeApi: HomeApi): CategoryRepo {
        return CategoryRepoImpl(homeApi)
    }

    @Provides
    fun provideUserRepo(userApi: UserApi, localStoreImpl: LocalStore): UserRepo {
        return UserRepoImpl(userApi, localStoreImpl)
    }

    @Provides
    fun provideAuthRepo(authApi: AuthApi, localStoreImpl: LocalStore, gson: Gson): AuthRepo {
        return AuthRepoImpl(authApi, localStoreImpl, gson)
    }

    @Provides
    fun provideSearchRepo(searchApi: SearchApi, searchDao: SearchDao): SearchRepo {
        return SearchRepoImpl(searchApi, searchDao)
    }

    @Provides
    fun provideChatRepo(chatApi: ChatApi, localStore: LocalStore): ChatRepo {
        return ChatRepoImpl(chatApi, localStore)
    }

}
