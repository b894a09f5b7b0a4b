/*
 * Stand-in for firebase-auth's AuthResult (com.google.firebase.auth): the library is a sign-in
 * service that is not served on Maven Central. The result type the app reads the user from.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
