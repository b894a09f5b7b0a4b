/*
 * Drives a product search screen. A full-text search result goes out as a one-shot view-state
 * event, while autocomplete products, popular words and stored recent queries go through shared
 * flows that the screen collects. Each request method starts its own work in viewModelScope and
 * emits into a private flow that is exposed read-only.
 */
package com.galtevik.pharmacy.presenter.search

import androidx.lifecycle.viewModelScope
import com.galtevik.pharmacy.base.BaseViewModelWithCart
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.CartRepoImpl
import com.galtevik.pharmacy.data.repo.ProductRepoImpl
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.Section
import com.galtevik.pharmacy.domain.usecase.search.SearchUseCase
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchViewModel @Inject constructor(
    private val productRepoImpl: ProductRepoImpl,
    private val searchUseCase: SearchUseCase, cartRepo: CartRepoImpl
) :
    BaseViewModelWithCart(cartRepo) {
    private val sectionLiveData: SingleLiveEvent<IViewState<ResponseWrapper<List<Section>>>> by lazy { SingleLiveEvent<IViewState<ResponseWrapper<List<Section>>>>() }
    /**
     * With default arguments these shared flows have no replay and no buffer, so values emitted
     * while nothing collects are lost; the screen must be collecting before it calls the request
     * methods.
     */
    private val autoCompleteResult: MutableSharedFlow<Resource<ResponseWrapper<List<Product>>>> by lazy { MutableSharedFlow() }
    private val popularWords: MutableSharedFlow<Resource<ResponseWrapper<List<String>>>>  by lazy { MutableSharedFlow() }
    private val lastQueries: MutableSharedFlow<List<String>>  by lazy { MutableSharedFlow() }
    val popularWordsObserver: SharedFlow<Resource<ResponseWrapper<List<String>>>> get() = popularWords.asSharedFlow()
    val lastQueriesObserver: SharedFlow<List<String>> get() = lastQueries.asSharedFlow()


    val autoCompleteObserver: SharedFlow<Resource<ResponseWrapper<List<Product>>>> get() = autoCompleteResult.asSharedFlow()

    val sectionObserver get() = sectionLiveData

    fun searchByName(query: String) {
        // Hands the repository call to the inherited execute together with sectionLiveData, the
        // event that sectionObserver exposes.
        execute(productRepoImpl.searchByText(query), sectionLiveData)
    }

    /**
     * Each call starts a new collection without cancelling earlier ones, so results for several
     * queries can arrive interleaved; the returned Job lets a caller cancel one.
     */
    fun searchAutoCompleteByName(query: String) =
            searchUseCase(query).onEach {
                autoCompleteResult.emit(it)
            }.launchIn(viewModelScope)

    fun getPopularWords() =
            searchUseCase.getPopularWords().onEach {
                popularWords.emit(it)
            }.launchIn(viewModelScope)


    fun getLastQueries(){
        // Stored entries are mapped down to their query text before being emitted.
        viewModelScope.launch(Dispatchers.IO) {
            val queries=searchUseCase.getLastQueries().map { it.query }
            Timber.v("get lastest quires last %s",queries.lastOrNull())
            Timber.v("get lastest quires first %s",queries.firstOrNull())

            lastQueries.emit(queries)
        }

    }


    /**
     * Emits nothing, so lastQueriesObserver shows the new query only after getLastQueries runs
     * again.
     */
    suspend fun saveQuery(query : String) {
        searchUseCase.saveSearchQuery(query)

    }

}
