/*
 * Adds Google Sign-In on top of the view-model fragment. The options ask for the email, and the
 * client is built lazily for the host activity. Sign-out runs only when a last signed-in account
 * exists. handleSignInResult turns a finished sign-in task into an account, or null on failure.
 */
package com.galtevik.pharmacy.base

import androidx.viewbinding.ViewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import timber.log.Timber

abstract class BaseFragmentMVVMAuth<VB: ViewBinding, VM : BaseViewModel> : BaseFragmentMVVM<VB, VM>(){

    private  val gso: GoogleSignInOptions  by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
    }
     /**
      * Lazy, so requireActivity is first called when the client is used and needs an attached
      * fragment at that point.
      */
     val mGoogleSignInClient: GoogleSignInClient by lazy { GoogleSignIn.getClient(requireActivity(), gso) }

    fun googleSignOut() {
        // With no stored account there is nothing to sign out of, so the call is skipped.
        if (getCurrentGoogleAccount()?.account != null)
            mGoogleSignInClient.signOut().addOnCompleteListener { Timber.v("logout is done :%s", it.isSuccessful) }
    }

    private fun getCurrentGoogleAccount(): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(requireActivity())
    }

    /**
     * An ApiException is logged with its status code and gives null. Any other exception from
     * getResult propagates to the caller.
     */
    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>): GoogleSignInAccount?{
        return try {
            completedTask.getResult(ApiException::class.java)
         } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Timber.v("sigin google error code : %s", e.statusCode)
            Timber.v("sigin google error message : %s", e.message)
            null
        }
    }

}
