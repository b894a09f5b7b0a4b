package com.galtevik.pharmacy.presenter.auth.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Google sign-in: launches the account picker; the launcher's callback gets the result.
 */
class GoogleAuth(private val gsc: GoogleSignInClient) {
    fun signIn(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(gsc.signInIntent)
    }
}
