/*
 * Stand-in for firebase-auth's FirebaseAuth (com.google.firebase.auth): the library is a sign-in
 * service that is not served on Maven Central. A plain stand-in that lets the app's code run: no
 * sign-in is ever in flight, and starting one fails with an exception saying it is not available.
 */
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** A sign-in left running by an earlier start; none ever is here. */
    @Nullable
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    @NonNull
    public Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity, @NonNull OAuthProvider provider) {
        return Tasks.forException(new UnsupportedOperationException("Sign-in with " + provider.getProviderId()
                + " (scopes " + provider.getScopes() + ") is not available here"));
    }
}
