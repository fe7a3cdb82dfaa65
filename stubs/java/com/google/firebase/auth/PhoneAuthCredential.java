// Stand-in for Firebase Auth's PhoneAuthCredential: a verification id with the SMS code the user
// typed (see PhoneAuthProvider.getCredential). No registry serves firebase-auth.
package com.google.firebase.auth;

public final class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
