/*
 * Helpers for RxJava chains. addTo registers a disposable with a composite and returns it for
 * chaining. The three transformers subscribe on io and deliver on the Android main thread, for
 * Single, Flowable and Completable.
 */
package com.galtevik.pharmacy.common.extention

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    // Returning the same disposable lets the caller keep a handle to dispose of this one alone.
    return this
}

/** Work on io, results on the main thread. */
fun <T> applySingleSchedulers(): SingleTransformer<T, T> = SingleTransformer {
    // observeOn applies to the operators after it, so downstream steps added later also run on
    // main.
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> applyFlowableSchedulers(): FlowableTransformer<T, T> = FlowableTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun applySchedulers(): CompletableTransformer = CompletableTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
