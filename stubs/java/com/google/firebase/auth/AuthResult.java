// Stand-in for Firebase Auth's AuthResult, the result of a successful sign-in. No registry serves
// firebase-auth; the app only checks that the sign-in task succeeded.
package com.google.firebase.auth;

public final class AuthResult {

    AuthResult() {
    }
}
