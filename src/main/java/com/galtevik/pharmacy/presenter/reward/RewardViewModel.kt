/*
 * Gives the reward screen the user's loyalty points. The history request goes through the
 * repository, and its result lands in a lazily created LiveData that observers read through
 * pointsHistoryObserver. The current points and their cash value come straight from the repository
 * on each call.
 */
package com.galtevik.pharmacy.presenter.reward

import androidx.lifecycle.MutableLiveData
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.UserRepoImpl
import com.galtevik.pharmacy.domain.model.Loyalty
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

/**
 * Points and their cash value are the ones the last cart summary stored; the history comes from
 * the server.
 */
class RewardViewModel @Inject constructor(
    private val userRepoImpl: UserRepoImpl
) : BaseViewModel() {

    private val pointsHistoryLiveData by lazy { MutableLiveData<IViewState<ResponseWrapper<List<Loyalty>>>>() }
    val pointsHistoryObserver get() = pointsHistoryLiveData

    fun getPointsHistory() {
        // Passes the repository call and the LiveData that should receive its view states to
        // BaseViewModel.execute.
        execute(userRepoImpl.getPointsHistory(), pointsHistoryLiveData)
    }

    fun getUserPointsFromLocal() = userRepoImpl.getUserPointsFromLocal()

    fun getUserPointsCashFromLocal() = userRepoImpl.getUserPointsCashFromLocal()
}
