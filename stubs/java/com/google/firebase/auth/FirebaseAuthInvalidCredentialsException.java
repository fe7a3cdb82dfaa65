// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException: a wrong SMS code or an
// unusable phone number. No registry serves firebase-auth.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
