package com.galtevik.pharmacy.jobs

import com.galtevik.pharmacy.base.Hilt_BaseApplication
import com.yariksoffice.lingver.Lingver
import java.util.Locale

/** TEMPORARY until di2 registers BaseApplication: the Hilt root without Facebook. */
class TmpApp : Hilt_BaseApplication() {
    override fun onCreate() {
        Lingver.init(this, Locale.ENGLISH)
        com.google.firebase.FirebaseApp.initializeApp(this)
    }
}
