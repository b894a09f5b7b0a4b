/*
 * Hosts the scan screen's navigation in an activity whose layout comes from view binding. When the
 * running activity receives a new intent, navigation returns to the scan screen so the user can
 * scan again.
 */
package com.galtevik.pharmacy.presenter.scan

import android.content.Intent
import androidx.navigation.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.databinding.ActivityScanBarCodeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanBarCodeActivity : Hilt_ScanBarCodeActivity() {

    override fun getViewBinding(): ActivityScanBarCodeBinding {
        return ActivityScanBarCodeBinding.inflate(layoutInflater)
    }

    override fun initOnCreate() {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing false for inclusive keeps scanBarcodeFragment and removes every destination
        // above it, such as a product view opened by an earlier scan. If that destination is not
        // on the back stack, nothing is popped.
        findNavController(binding.fragmentHost.id).popBackStack(R.id.scanBarcodeFragment, false)
    }
}
