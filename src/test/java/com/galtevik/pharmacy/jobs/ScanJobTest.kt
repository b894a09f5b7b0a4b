package com.galtevik.pharmacy.jobs

import android.view.View
import android.widget.TextView
import com.galtevik.pharmacy.AppTestServer
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.product.ProductActivity
import com.galtevik.pharmacy.presenter.scan.ScanBarCodeActivity
import com.galtevik.pharmacy.presenter.scan.ScanBarcodeFragment
import com.galtevik.pharmacy.fcm.ShadowFirebaseTopics
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewGroup

/**
 * The camera is a device: the served scanner view loads its native decoder (libiconv, libzbarjni),
 * which can't run here. Without it the view still inflates and opens Robolectric's camera; codes
 * come in through the fragment's result handler, as the decoder hands them on a device.
 */
@Implements(ZBarScannerView::class)
class ShadowZBarScannerView : ShadowViewGroup() {
    @Implementation
    fun setupScanner() {}

    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {}
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowZBarScannerView::class, ShadowFirebaseTopics::class], instrumentedPackages = ["me.dm7.barcodescanner", "com.galtevik.pharmacy.fcm"])
class ScanJobTest {
    private val app = AppTestServer()

    @After
    fun close() = app.close()

    /** The home header's scan button, then a code handed to the fragment's result handler as the camera does. */
    private fun scan(code: String): ProductActivity {
        app.start<MainActivity>().findViewById<View>(R.id.scan_btn).performClick()
        val scanner = app.launch(app.nextStarted()) as ScanBarCodeActivity
        val fragment = scanner.supportFragmentManager.findFragmentById(R.id.fragment_host)!!.childFragmentManager.fragments[0]
        (fragment as ScanBarcodeFragment).handleResult(Result().apply { contents = code })
        return app.launch(app.nextStarted()) as ProductActivity
    }

    @Test
    fun aScannedCodeOpensItsProduct() {
        val page = scan("6220000000028")
        app.await { page.findViewById<TextView>(R.id.product_title)?.text == "Ibuprofen 400mg" }
    }

    @Test
    fun anUnknownCodeIsReportedNotFound() {
        // The server answers data:null (the API's not-found answer); the screen shows its not-found popup.
        val page = scan("0000000000000")
        app.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_message_error) != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_error)
        assertEquals(page.getString(R.string.product_not_found), message.text.toString())
    }
}
