package com.galtevik.pharmacy.presenter.auth.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Starts Google sign-in: the client's sign-in screen is launched through the caller's launcher,
 * which receives the account result.
 */
class GoogleAuth(private val gsc: GoogleSignInClient) {

    fun signIn(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(gsc.signInIntent)
    }
}
