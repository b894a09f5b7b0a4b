/*
 * Extension helpers on Context, Fragment and FragmentActivity that show Toasty messages, hide the
 * keyboard, ask for runtime permissions through Dexter before acting, open other screens and send
 * share intents. The permission helpers run the check on the calling thread. When Android says a
 * rationale is due, they continue the request rather than explain it, so the system prompt appears
 * directly. Language switching and app sharing read the current language from the Lingver
 * singleton and branch only on whether it is exactly "en".
 */
package com.galtevik.pharmacy.common.extention

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.presenter.ImageZoomActivity
import com.galtevik.pharmacy.presenter.scan.ScanBarCodeActivity
import com.galtevik.pharmacy.presenter.search.SearchActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.yariksoffice.lingver.Lingver
import es.dmoral.toasty.Toasty

fun Context.showErrorMessage(message : String){
    Toasty.error(this,message,Toasty.LENGTH_LONG).show()
}

fun Context.showInfo(message : String){
    Toasty.info(this,message,Toasty.LENGTH_LONG).show()
}

fun Context.showWarningMessage(message : String){
    Toasty.warning(this,message,Toasty.LENGTH_LONG).show()
}

fun Context.showNormalMessage(context: Context,message : String){
    Toasty.normal(context,message,Toasty.LENGTH_LONG).show()
}


fun Context.showSuccessMessage(message : String){
    Toasty.success(this,message,Toasty.LENGTH_LONG).show()
}

/**
 * Takes the window token from the given activity's focused view, so null is passed when nothing in
 * that activity has focus.
 */
fun Context.hideKeypad(baseActivity: BaseActivity<*>){
    val inputMethodManager= getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(baseActivity.currentFocus?.windowToken,0)
}

fun Context.callingPhoneNumber(phone: String){
    Dexter.withContext(this)
        .withPermission(Manifest.permission.CALL_PHONE)
        .withListener(object : PermissionListener{
            override fun onPermissionGranted(p0: PermissionGrantedResponse?) {
                // ACTION_CALL places the call at once with no dialer confirmation, which is why
                // CALL_PHONE is requested first.
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))

            }

            override fun onPermissionRationaleShouldBeShown(p0: PermissionRequest?, p1: PermissionToken?) {
                p1?.continuePermissionRequest()
            }

            override fun onPermissionDenied(p0: PermissionDeniedResponse?) {

            }

        })
        .onSameThread()
        .check()
}

fun FragmentActivity.askForReadFile(action : ()->Unit){
    Dexter.withContext(this)
        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(p0: PermissionGrantedResponse?) {
                action.invoke()
            }

            override fun onPermissionDenied(p0: PermissionDeniedResponse?) {
// On denial, only the warning toast is shown and action is not run.
Toasty.warning(this@askForReadFile,R.string.file_manager_permission_required).show()
            }
            override fun onPermissionRationaleShouldBeShown(p0: PermissionRequest?, p1: PermissionToken?) {
                p1?.continuePermissionRequest()
            }

        })
        .onSameThread()
        .check()
}

fun FragmentActivity.askForOpenCamera(action : ()->Unit){
    Dexter.withContext(this)
        .withPermissions( Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(p0: MultiplePermissionsReport?) {
                // Action runs only when all three permissions are granted. If any one is denied,
                // nothing happens and no message is shown.
                if(p0 != null && p0.areAllPermissionsGranted())
                    action.invoke()
            }
            override fun onPermissionRationaleShouldBeShown(p0: MutableList<PermissionRequest>?, p1: PermissionToken?) {
                p1?.continuePermissionRequest()
            }
        })
        .onSameThread()
        .check()
}

fun Context.goToSearch(){
    val myIntent= Intent(this,SearchActivity::class.java)
    startActivity(myIntent)
}

/**
 * Delegates to the Context version. requireContext throws if the fragment is not attached.
 */
fun Fragment.goToSearch() = requireContext().goToSearch()

fun Fragment.goToScanBarcode() = startActivity(Intent(requireContext(), ScanBarCodeActivity::class.java))

fun FragmentActivity.changeLanguage(){
    val lingver=Lingver.getInstance()
    // Toggles the locale: "en" becomes "ar", and any other current language, including "ar",
    // becomes "en".
    if(lingver.getLanguage()=="en"){
        lingver.setLocale(this,"ar")
    }else{
        lingver.setLocale(this,"en")
    }
    // Restart the activity so it reopens on the "more" screen in the new language
    finish()
    // Reuses the activity's own launch intent, so its existing extras carry over to the restart,
    // with "dest" added.
    val i=this.intent
    i.putExtra("dest",R.id.more_dest)
    startActivity(i)
}

fun FragmentActivity.shareApp(company: Company){
    val lingver=Lingver.getInstance()
    // Only an exact "en" gets the English message, and every other language gets the Arabic one.
    // For example, "ar" yields shareMessageAr, a newline, then shareLink.
    val body=if(lingver.getLanguage()=="en"){
        company.shareMessageEn +"\n"+company.shareLink
    }else{
        company.shareMessageAr +"\n"+company.shareLink
    }
    val intent= Intent()
    intent.action=Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT,body)
    intent.type="text/plain"
    // A null title lets the chooser show the system's default heading.
    startActivity(Intent.createChooser(intent,null))
}

/**
 * Starts the given activity class with a bare explicit intent that carries no extras.
 */
fun Context.goTo(dir:Class<*>){
    val intent= Intent(this,dir)
    startActivity(intent)
}

fun Context.zoomImage(url:String){
    val intent= Intent(this,ImageZoomActivity::class.java)
            intent.putExtra("url",url)
    startActivity(intent)
}

fun Context.shareProduct(product: Product){
    // The share text is only a fixed base address with the product id appended. Unlike shareApp,
    // it has no message and no language check.
    val body="https://api-dev.shop.example/product/"+product.id
    val intent= Intent()
    intent.action=Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT,body)
    intent.type="text/plain"
    startActivity(Intent.createChooser(intent,null))
}
