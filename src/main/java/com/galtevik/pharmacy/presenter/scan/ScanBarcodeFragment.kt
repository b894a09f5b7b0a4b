/*
 * Runs the ZBar camera scanner while this fragment is in the foreground. When a code is decoded,
 * it navigates to the product view and passes the decoded text as the barcode argument.
 */
package com.galtevik.pharmacy.presenter.scan

import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.databinding.FragmentScanBarcodeBinding
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

class ScanBarcodeFragment : BaseFragment<FragmentScanBarcodeBinding>() , ZBarScannerView.ResultHandler {

    override fun getViewBinding() = FragmentScanBarcodeBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // The result handler and camera are set up on every resume and released in onPause, so the
        // camera is held only while the fragment is resumed.
        binding.viewBarcode.setResultHandler(this)
        binding.viewBarcode.startCamera()

        binding.cancelBtn.setOnClickListener {
            // Cancel finishes the whole host activity instead of popping this fragment.
            activity?.finish()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.viewBarcode.stopCamera()
        // Clearing the click listener undoes what onResume set.
        binding.cancelBtn.setOnClickListener(null)
    }

    override fun handleResult(rawResult: Result?) {
        // A null result is ignored.
        rawResult?.let {
            // sliderId and productId keep their -1 defaults, so the barcode is the only
            // identifying value sent.
            navigateSafe(ScanBarcodeFragmentDirections.actionScanBarcodeFragmentToProductViewFragment(barcode = it.contents))
        }
    }
}
