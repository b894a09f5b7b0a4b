/*
 * Stand-in for firebase-auth's FirebaseUser (com.google.firebase.auth): the library is a sign-in
 * service that is not served on Maven Central. The user fields the app logs.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface FirebaseUser {
    @Nullable
    String getDisplayName();

    @Nullable
    String getEmail();
}
