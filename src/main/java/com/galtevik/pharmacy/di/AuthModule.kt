/*
 * Builds the Google sign-in chain: options asking for email, ID and profile, a client made from
 * those options, and a GoogleAuth that wraps the client. None of the providers is scoped, so each
 * injection of GoogleAuth builds a fresh client.
 */
package com.galtevik.pharmacy.di

import android.content.Context
import com.galtevik.pharmacy.presenter.auth.model.GoogleAuth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.Module
import dagger.Provides

@Module
class AuthModule {

    @Provides
    fun provideGoogleOptions(): GoogleSignInOptions {
        // DEFAULT_SIGN_IN is the base configuration, and the three request calls add the account's
        // email, ID and basic profile to what sign-in returns.
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestProfile()
            .build()
    }

    @Provides
    fun provideGoogleSignInClient(
        context: Context,
        gso: GoogleSignInOptions
    ): GoogleSignInClient {
        return GoogleSignIn.getClient(context, gso)
    }

    @Provides
    fun provideGoogleAuth(gsc: GoogleSignInClient): GoogleAuth {
        return GoogleAuth(gsc)
    }

}
