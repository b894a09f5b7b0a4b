/*
 * Backs the profile screen. It reads the login state, the stored points and the locally stored
 * user data, and it starts remote calls to fetch or edit the user, log out and change the profile
 * image. Each remote call is passed to BaseViewModel's execute together with the holder it should
 * fill, and the screen watches the matching observer property. The chat-token request takes a
 * different route: its flow is collected in viewModelScope and re-emitted through a shared flow.
 */
package com.galtevik.pharmacy.presenter.more

import androidx.lifecycle.viewModelScope
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseAuth
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.User
import com.galtevik.pharmacy.domain.repo.AuthRepo
import com.galtevik.pharmacy.domain.repo.UserRepo
import com.galtevik.pharmacy.domain.usecase.chat.ChatTokenUseCase
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.network.Resource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfileViewModel @Inject constructor(
    private val userRepoImpl: UserRepo,
    private val authRepo: AuthRepo,
    private val chatTokenUseCase: ChatTokenUseCase
) : BaseViewModel() {

    /**
     * Each holder is created lazily on first access, either when its observer getter is read or
     * when a call that feeds it runs.
     */
    private val userLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<User>>>() }
    private val updateImageLiveData by lazy { SingleLiveEvent<IViewState<Any>>() }
    private val logoutLiveData by lazy { SingleLiveEvent<IViewState<ResponseAuth>>() }
    /**
     * The flow has no replay and no buffer. An emission made while nothing collects
     * openChatObserver is lost, and while a collector is attached, emit suspends until the value
     * is delivered.
     */
    private val openChatLiveData by lazy { MutableSharedFlow<Resource<ResponseAuth>>() }
    val openChatObserver: SharedFlow<Resource<ResponseAuth>> get() = openChatLiveData.asSharedFlow()

    /**
     * getUserData and updateProfile both post to this one holder, so an observer cannot tell
     * whether a result came from a fetch or from an edit.
     */
    val userObserver get() = userLiveData
    val updateImageObserver get() = updateImageLiveData
    val logoutObserver get() = logoutLiveData
    fun hasUserRegistered(): Boolean {
        return authRepo.isUserLogin()
    }

    /**
     * The points are read from local storage again on every access and are not cached here.
     */
    val userPoints get() = userRepoImpl.getUserPointsFromLocal()

    fun logoutUser(code: String) {
        execute(authRepo.logout(code), logoutLiveData)
    }

    fun getUserData() {
        execute(authRepo.getUserData(), userLiveData)
    }

    fun updateProfile(
        name: String?,
        email: String?,
        phone: String?,
        birthdate: String?,
        gender: Int?
    ) {
        execute(
            authRepo.editUserData(
                name = name, email = email, phone = phone,
                birthdate = birthdate, gender = gender
            ), userLiveData
        )
    }

    fun getUserDataLocal() = userRepoImpl.getUserStoredData()

    fun updateImage(image: File) {
        execute(userRepoImpl.updateProfileImage(image), updateImageLiveData)
    }

    /**
     * Each call starts a separate collection in viewModelScope, so repeated calls run side by side
     * and all of their results reach the same flow. Collection stops when the ViewModel is
     * cleared.
     */
    fun getChatToken(name: String, phone: String) {
        chatTokenUseCase.invoke(name, phone).onEach {
            openChatLiveData.emit(it)
        }.launchIn(viewModelScope)
    }

}
