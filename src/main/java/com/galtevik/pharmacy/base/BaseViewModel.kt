/*
 * Runs Rx Single, Flowable and Completable sources and writes their progress into a LiveData as
 * loading, then success or error states. Failures are sorted into network, HTTP or unexpected
 * errors. Each subscription goes into one shared CompositeDisposable, which onCleared disposes
 * when the view model is destroyed.
 */
package com.galtevik.pharmacy.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtevik.pharmacy.common.extention.addTo
import com.galtevik.pharmacy.common.extention.applyFlowableSchedulers
import com.galtevik.pharmacy.common.extention.applySchedulers
import com.galtevik.pharmacy.common.extention.applySingleSchedulers
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.network.ResponseInterceptor
import com.galtevik.pharmacy.network.Result
import com.galtevik.pharmacy.network.RetrofitException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

open class BaseViewModel @Inject constructor() : ViewModel() {

    /**
     * handle all subscriptions to avoid memory leak
     * ViewModel contains compositeDisposable which dispose all subscriptions in onCleared method of ViewModel.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    // Published accessor for compositeDisposable
    @PublishedApi
    internal val publishedCompositeDisposable: CompositeDisposable
        get() = compositeDisposable

    /**
     * Writes loading at once, then one success or one error. The item argument is passed back in
     * every state, so an observer can tell which request a state belongs to.
     */
    fun <T> execute(single: Single<T>, state: MutableLiveData<IViewState<T>>, item: Any? = null) {
        // LiveData setValue is only allowed on the main thread, so execute must be called there.
        // The subscribe callbacks below also set value, so they too need to run on the main
        // thread.
        state.value = Result.loading(item)
        val disposable = single
                .compose(applySingleSchedulers())
                .subscribe({
                               
                    Timber.v("success call ")
                    state.value = Result.success(it, item)
                }, {
                               
                    Timber.v("exception " + it.cause + " " + it.message + " " + it.localizedMessage)
                    // Checks run in order. A no-connection error or any IOException becomes a
                    // network error, for example a SocketTimeoutException. Both HttpException
                    // types become an HTTP error built from the response. Anything else is an
                    // unexpected error.
                    state.value = when (it) {
                        is ResponseInterceptor.NoInternetConnection, is IOException -> {
                            // The cause is wrapped in a new IOException, so even a no-connection
                            // error reaches networkError as an IOException.
                            Result.error(RetrofitException.networkError(IOException(it)), item)
                        }
                        is HttpException -> {
                            Result.error(RetrofitException.httpError((it as HttpException).response()), item)
                        }
                        is retrofit2.HttpException -> {
                            Result.error(RetrofitException.httpError((it as retrofit2.HttpException).response()), item)
                        }
                        else -> {
                            Result.error(RetrofitException.unexpectedError(it), item)
                        }
                    }
                }

                )
        // Keeps the subscription in the shared composite, so onCleared can cancel it if it is
        // still running.
        disposable.addTo(publishedCompositeDisposable)
    }

    /**
     * Every emitted item produces its own success state. For example, three emissions give loading
     * and then three successes. Completion sets nothing, so the last success state stays. After an
     * error, no further states arrive.
     */
    fun <T> execute(flowable: Flowable<T>, state: MutableLiveData<IViewState<T>>, item: Any? = null) {
        state.value = Result.loading(item)
        val disposable = flowable
                .compose(applyFlowableSchedulers())
                .subscribe({
                               
                    Timber.v("success call ")
                    state.value = Result.success(it, item)
                }, {
                               
                    Timber.v("exception " + it.cause + " " + it.message + " " + it.localizedMessage)
                    state.value = when (it) {
                        is ResponseInterceptor.NoInternetConnection, is IOException -> {
                            Result.error(RetrofitException.networkError(IOException(it)), item)
                        }
                        is HttpException -> {
                            Result.error(RetrofitException.httpError((it as HttpException).response()), item)
                        }
                        is retrofit2.HttpException -> {
                            Result.error(RetrofitException.httpError((it as retrofit2.HttpException).response()), item)
                        }
                        else -> {
                            Result.error(RetrofitException.unexpectedError(it), item)
                        }
                    }
                }

                )
        disposable.addTo(publishedCompositeDisposable)
    }

    /**
     * Has no item argument, and success carries no data. Unlike the other two, this one does not
     * log the error before mapping it.
     */
    fun execute(completable: Completable, state: MutableLiveData<IViewState<Any>>) {
        state.value = Result.loading<Any>()
        val disposable = completable
                .compose(applySchedulers())
                .subscribe({
                               
                    Timber.v("success call ")
                    state.value = Result.success<Any>()

                }, {
                    // Uses the same error mapping, in the same order, as the Single and Flowable
                    // versions.
                    state.value = when (it) {
                        is ResponseInterceptor.NoInternetConnection, is IOException -> {
                            Result.error<Any>(RetrofitException.networkError(IOException(it)))
                        }
                        is HttpException -> {
                            Result.error<Any>(RetrofitException.httpError((it as HttpException).response()))
                        }
                        is retrofit2.HttpException -> {
                            Result.error<Any>(RetrofitException.httpError((it as retrofit2.HttpException).response()))
                        }
                        else -> {
                            Result.error<Any>(RetrofitException.unexpectedError(it))
                        }
                    }
                }

                )
        disposable.addTo(publishedCompositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every subscription still running. After dispose, the composite no longer holds
        // anything new added to it.
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }
}
