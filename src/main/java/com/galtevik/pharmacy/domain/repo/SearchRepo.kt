package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.model.Query
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.network.Resource

interface SearchRepo {

    /**
     * Products whose names match query; offset pages them (null for the first page).
     */
    suspend fun search(query: String, offset: Int? = null): Resource<ResponseWrapper<List<Product>>>

    suspend fun popularSearchWords(): Resource<ResponseWrapper<List<String>>>

    /**
     * The recent queries kept on the device, latest first.
     */
    suspend fun getLastQuery(): List<Query>

    suspend fun saveSearchQuery(query: String)
}
