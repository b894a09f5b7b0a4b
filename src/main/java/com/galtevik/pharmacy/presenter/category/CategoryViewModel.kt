/*
 * Main-category and sub-category requests both publish into one lazily created SingleLiveEvent
 * through BaseViewModel.execute. Callers read it via getCategoryObserver, and
 * isInitCategoryObserver reports whether it exists without creating it.
 */
package com.galtevik.pharmacy.presenter.category

import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.repo.CategoryRepo
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

class CategoryViewModel @Inject constructor(private val categoryRepo: CategoryRepo) : BaseViewModel(){

    // Kept as its own Lazy so callers can ask whether the observer was created yet
    private val categoryLiveDataDelgation = lazy {
        SingleLiveEvent<IViewState<ResponseWrapper<List<Category>>>>()
    }

    private val categoryLiveData by categoryLiveDataDelgation

    fun getMainCategory() = execute(categoryRepo.getMainCategory(), categoryLiveData)
    /**
     * This uses the same event as getMainCategory, so one observer receives both kinds of result
     * and cannot tell them apart.
     */
    fun getSubCategory(id: Int) = execute(categoryRepo.getSubCategory(id), categoryLiveData)

    fun getCategoryObserver() = categoryLiveData

    fun isInitCategoryObserver(): Boolean = categoryLiveDataDelgation.isInitialized()
}
