/*
 * Gives search screens their data: live matches and popular words come as cold Flows that emit
 * Loading before the SearchRepo result, and the recent queries kept on the device go through plain
 * suspend calls.
 */
package com.galtevik.pharmacy.domain.usecase.search

import com.galtevik.pharmacy.data.model.Query
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.repo.SearchRepo
import com.galtevik.pharmacy.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchUseCase @Inject constructor(private val searchRepo: SearchRepo) {

    /**
     * Autocomplete matches for query: Loading, then the result.
     */
    operator fun invoke(query: String): Flow<Resource<ResponseWrapper<List<Product>>>> = flow {
        emit(Resource.Loading())
        // No offset is passed, so only the first page of matches is requested.
        emit(searchRepo.search(query))
    }

    fun getPopularWords(): Flow<Resource<ResponseWrapper<List<String>>>> = flow {
        emit(Resource.Loading())
        emit(searchRepo.popularSearchWords())
    }

    /**
     * No Loading state is emitted here, so callers must invoke it from a coroutine and wait for
     * the list.
     */
    suspend fun getLastQueries(): List<Query> = searchRepo.getLastQuery()

    suspend fun saveSearchQuery(query: String) = searchRepo.saveSearchQuery(query)
}
