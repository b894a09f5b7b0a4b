/*
 * Adds a typed view model and an error popup to the binding activity. The view model comes from
 * ViewModelProvider on first read, so the property and getViewModel return the same instance. The
 * lazy is not synchronized, so it should be read on the main thread.
 */
package com.galtevik.pharmacy.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.network.RetrofitException

/**
 * An activity with a view model of getViewModelClass(), made by the activity's default factory
 * (Hilt's for an entry point). initObservables runs after initOnCreate and setListener.
 */
abstract class BaseActivityMVVM<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    abstract fun getViewModelClass(): Class<out BaseViewModel>

    /**
     * getViewModelClass must name VM's class. The cast is unchecked under erasure, so a mismatch
     * fails only where the result is used as VM.
     */
    @Suppress("UNCHECKED_CAST")
    private val lazyViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[getViewModelClass()] as VM }

    val viewModel: VM
        /**
         * Without this name, the getter and getViewModel below would both compile to
         * getViewModel() and clash on the JVM.
         */
        @JvmName("viewModel") get() = lazyViewModel

    fun getViewModel(): VM = lazyViewModel

    open fun initObservables() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObservables()
    }

    /**
     * The error may be null; it is passed on unchanged.
     */
    fun showCancelableDialogError(error: RetrofitException?, retryListener: () -> Unit, cancelListener: () -> Unit) {
        DialogUtils.showGenericErrorPopup(this, DialogPopupErrorBinding.inflate(LayoutInflater.from(this), null, false),
            retryListener, cancelListener, true, error)
    }
}
