/*
 * Base screen for view-binding activities. onCreate calls onPreSetContentView before
 * super.onCreate, then sets the binding root as content, then calls initOnCreate and then
 * setListener. onDestroy dismisses the shared loading dialog and calls removeListener. Every
 * subclass gets a font scale fixed at 1.0 and a layout direction taken from the Lingver language.
 */
package com.galtevik.pharmacy.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.yariksoffice.lingver.Lingver

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Built on first read, which is normally setContentView in onCreate. NONE skips locking, so
     * read it only from the main thread.
     */
    protected val binding: VB by lazy(LazyThreadSafetyMode.NONE) {
        layoutInflater
        getViewBinding()
    }
    /**
     * Inflated and set up on first use, whether that is showLoading, dismissLoading or onDestroy.
     */
    private val loadingDialog by lazy {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.loading_layout, null, false)
        DialogUtils.setupLoadingDialog(this, dialogView)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before both super.onCreate and setContentView, for work that has to come first.
        onPreSetContentView()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initOnCreate()
        setListener()
    }

    abstract fun getViewBinding(): VB

    protected abstract fun initOnCreate()

    open fun onPreSetContentView() {
    }

    open fun setListener() {
    }

    open fun removeListener() {}

    fun dismissLoading() {
        // The isShowing checks here and in showLoading make repeated calls no-ops.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    fun showLoading() {
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    override fun onDestroy() {
        loadingDialog.dismiss()
        removeListener()
        super.onDestroy()
    }

    // Pins the font scale to 1.0 regardless of the system setting
    override fun attachBaseContext(newBase: Context?) {
        // The copy keeps every other setting of the incoming configuration, so only fontScale
        // changes. It is applied before the base context is attached.
        val overrideConfiguration = Configuration(newBase?.resources?.configuration)
        overrideConfiguration.fontScale = 1.0f
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(newBase)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is checked each time the window attaches, so it follows the current Lingver
        // language. "ar" gives RTL and anything else gives LTR, whatever direction the locale
        // itself has.
        if (Lingver.getInstance().getLanguage() == "ar")
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

}
