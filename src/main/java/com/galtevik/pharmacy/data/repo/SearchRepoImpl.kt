/*
 * Serves product search by sending remote search and popular-word requests through the search API,
 * each wrapped by safeApiCallGeneric into a Resource, and keeps past query words in the local
 * search DAO.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.local.room.SearchDao
import com.galtevik.pharmacy.data.model.Query
import com.galtevik.pharmacy.data.remote.calls.SearchApi
import com.galtevik.pharmacy.data.remote.request_models.SearchRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.repo.SearchRepo
import com.galtevik.pharmacy.network.NetworkRemoteServiceCall
import com.galtevik.pharmacy.network.Resource

import java.util.Locale

import javax.inject.Inject

class SearchRepoImpl @Inject constructor(
    private val searchApi: SearchApi,
    private val searchDao: SearchDao
) : SearchRepo, NetworkRemoteServiceCall {
    override suspend fun search(
        query: String,
        offset: Int?
    ): Resource<ResponseWrapper<List<Product>>> {
        return safeApiCallGeneric {
            // The offset is passed through unchanged, so a null offset goes into the request as
            // null.
            searchApi.search(SearchRequest(query, offset))
        }
    }

    override suspend fun popularSearchWords(): Resource<ResponseWrapper<List<String>>> {
        return safeApiCallGeneric {
            searchApi.getPopularSearch()
        }
    }

    override suspend fun getLastQuery(): List<Query> {
        return searchDao.getQueries()
    }

    override suspend fun saveSearchQuery(query: String) {
        // The word is lowercased with the device's default locale before storing, so "Aspirin" and
        // "ASPIRIN" are saved as the same text "aspirin".
        searchDao.addQueryWord(Query(query.lowercase(Locale.getDefault())))
    }

}
