package com.galtevik.pharmacy.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.network.CommonStates
import com.galtevik.pharmacy.network.CommonStatus

abstract class BaseBottomSheetFragmentMVVM<VB : ViewBinding, VM : BaseViewModel> :
    BaseBottomSheetFragment<VB>() {

    protected lateinit var viewModel: Lazy<VM>
    private var isInitDone = false
    /**
     * Uses requireContext, so the first show or dismiss must happen while attached.
     */
    private val loadingDialog by lazy {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.loading_layout, null, false)
        DialogUtils.setupLoadingDialog(requireContext(), dialogView)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here; reading viewModel before onCreate throws an uninitialized-property error.
        viewModel = initViewModel()
    }

    abstract fun initViewModel(): Lazy<VM>

    abstract fun onCreateInit()

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume of each view, so work here is done once per view.
        if (!isInitDone) {
            isInitDone = true
            onCreateInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A reused sheet shown again gets a new view, which needs its own setup.
        isInitDone = false
    }

    fun getInitViewModel(): VM {
        return this.viewModel.value
    }

    /** The view model, as the screens read it (`initViewModel.x`). */
    val initViewModel: VM
        @JvmName("initViewModelValue") get() = getInitViewModel()

    fun loading(status: CommonStates) {
        // Any state other than LOADING, including success or error, dismisses the dialog.
        if (status == CommonStatus.LOADING)
            loadingDialog.show()
        else
            loadingDialog.dismiss()
    }
}
