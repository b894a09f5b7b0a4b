/*
 * Returns a new, empty CompositeDisposable on each call, so no instance is shared between calls.
 */
package com.galtevik.pharmacy.presenter.prescription

import io.reactivex.disposables.CompositeDisposable

private object CompositeDisposableProvider : Function0<CompositeDisposable> {
  override fun invoke(): CompositeDisposable = CompositeDisposable()
}
