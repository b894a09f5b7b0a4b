/*
 * Supplies home-screen data from HomeApi: slider and sections come back as RxJava Singles passed
 * through unchanged, while categories use a suspend call.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.remote.calls.HomeApi
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.Section
import com.galtevik.pharmacy.domain.model.Slider
import com.galtevik.pharmacy.domain.repo.HomeRepo
import com.galtevik.pharmacy.network.NetworkRemoteServiceCall
import com.galtevik.pharmacy.network.Resource
import io.reactivex.Single
import javax.inject.Inject

class HomeRepoImpl @Inject constructor(
    private val homeApi: HomeApi
) : HomeRepo, NetworkRemoteServiceCall {
    override fun getSlider(): Single<ResponseWrapper<List<Slider>>> {
        return homeApi.getSlider()
    }

    override fun getSection(): Single<ResponseWrapper<List<Section>>> {
        return homeApi.getSections()
    }

    override suspend fun getCategory(): Resource<ResponseWrapper<List<Category>>> {
        // safeApiCallGeneric, from NetworkRemoteServiceCall, runs the API call and wraps the
        // outcome in a Resource, so callers get a Resource rather than a Single.
        return safeApiCallGeneric {
            homeApi.getHomeCategory()
        }
    }
}
