/*
 * Declares category, slider and section fetches. getCategory is a suspend function returning a
 * Resource, so it must run inside a coroutine. The other two return RxJava Singles.
 */
package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.Section
import com.galtevik.pharmacy.domain.model.Slider
import com.galtevik.pharmacy.network.Resource
import io.reactivex.Single

interface HomeRepo {

    suspend fun getCategory(): Resource<ResponseWrapper<List<Category>>>

    fun getSlider(): Single<ResponseWrapper<List<Slider>>>

    fun getSection(): Single<ResponseWrapper<List<Section>>>

}
