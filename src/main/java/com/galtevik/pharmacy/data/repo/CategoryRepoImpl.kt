/*
 * Serves category lists from the home API: the main list comes from a call with no id, and a
 * sub-category list comes from passing an id to the same API method.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.remote.calls.HomeApi
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.repo.CategoryRepo
import io.reactivex.Single
import javax.inject.Inject

class CategoryRepoImpl @Inject constructor(
    private val homeApi: HomeApi
) : CategoryRepo {
    override fun getMainCategory(): Single<ResponseWrapper<List<Category>>> {
        return homeApi.getCategoryById()
    }

    override fun getSubCategory(id: Int): Single<ResponseWrapper<List<Category>>> {
        // The id is passed unchanged to the same API method that getMainCategory calls without
        // one.
        return homeApi.getCategoryById(id)
    }


}
