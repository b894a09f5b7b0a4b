/*
 * Gives data-binding fragments a view model, a shared loading dialog, error and stock popups, and
 * location permission checks. A subclass returns a Lazy view model from initViewModel.
 * onViewCreated stores that Lazy and then calls onCreateInit, so viewModel, getInitViewModel and
 * initViewModel can only be read from onCreateInit onward. Every dialog and permission helper
 * calls requireContext, so each must run while the fragment is attached.
 */
package com.galtevik.pharmacy.base

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.databinding.DialogMaxStockBinding
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.network.CommonStates
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.RetrofitException
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

abstract class BaseFragmentMVVM<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    /**
     * Built on the first loading call and then reused, so show and dismiss always act on the same
     * dialog. The first access must happen while the fragment is attached.
     */
    private val loadingDialog by lazy {
        DialogUtils.setupLoadingDialog(requireContext(), LayoutInflater.from(requireContext()).inflate(R.layout.loading_layout, null, false))
    }

    /**
     * Returning a Lazy means the view model is not created until something reads its value.
     */
    abstract fun initViewModel(): Lazy<VM>
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: Lazy<VM>
    /**
     * Reading value creates the view model on the first call and returns the same instance
     * afterwards.
     */
    fun getInitViewModel(): VM {
        return viewModel.value
    }

    /** The view model, as the screens read it (`initViewModel.x`). */
    val initViewModel: VM
        /**
         * The property getter would compile to getInitViewModel, which clashes with the function
         * above on the JVM, so the getter is renamed.
         */
        @JvmName("initViewModelValue") get() = getInitViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before onCreateInit so the subclass's setup can already reach the view model.
        viewModel = initViewModel()
        onCreateInit()
    }

    abstract fun onCreateInit()

    /**
     * The only difference from showDialogError is that this passes true where that one passes
     * false.
     */
    fun showCancelableDialogError(error: RetrofitException?, retryListener: () -> Unit, cancelListener: () -> Unit) {
        DialogUtils.showGenericErrorPopup(requireContext(), DialogPopupErrorBinding.inflate(LayoutInflater.from(requireContext()), null, false),
                retryListener, cancelListener, true, error
        )
    }

    fun showDialogError(error: RetrofitException?, retryListener: () -> Unit, cancelListener: () -> Unit) {
        DialogUtils.showGenericErrorPopup(requireContext(), DialogPopupErrorBinding.inflate(LayoutInflater.from(requireContext()), null, false),
                retryListener, cancelListener, false, error
        )
    }

    /**
     * Unlike the error popups, this inflates through the fragment's own layoutInflater.
     */
    fun showDialogMaxStock(stock: Float, retryListener: () -> Unit) {
        DialogUtils.showMaxStockPopup(requireContext(), stock, DialogMaxStockBinding.inflate(layoutInflater), retryListener)
    }

    /**
     * Only LOADING shows the dialog; every other status, including success and error, dismisses
     * it.
     */
    fun loading(status: CommonStates) {
        if (status == CommonStatus.LOADING) {
            loadingDialog.show()
        } else
            loadingDialog.dismiss()
    }

    fun loading(status: Boolean) {
        if (status) {
            loadingDialog.show()
        } else
            loadingDialog.dismiss()
    }

    /**
     * Asks for fine and coarse location together and calls granted only when both are granted; a
     * denial does nothing.
     */
    fun checkLocationPermission(granted: () -> Unit) {
        Dexter.withContext(requireContext())
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                        // Continues straight to the system prompt without showing any explanation
                        // first.
                        token?.continuePermissionRequest()
                    }

                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // A null report compares as not true, so it counts as not granted.
                        if (report?.areAllPermissionsGranted() == true) {
                            granted()
                        }
                    }

                }).onSameThread().check()
    }

    /**
     * Same request as above, but any result short of both grants calls notGrated.
     */
    fun checkLocationPermission(granted: () -> Unit, notGrated: () -> Unit) {
        Dexter.withContext(requireContext())
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                        token?.continuePermissionRequest()
                    }
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // For example, if fine is denied and coarse is granted,
                        // areAllPermissionsGranted is false, so notGrated runs.
                        if (report?.areAllPermissionsGranted() == true) {
                            granted()
                        } else {
                            notGrated()
                        }
                    }
                }).onSameThread().check()
    }
}
