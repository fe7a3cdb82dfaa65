// Stand-in for Firebase Auth's FirebaseAuth, phone sign-in only. No registry serves firebase-auth.
// signInWithCredential succeeds only for the code PhoneAuthProvider sent for the credential's
// verification id, and fails with FirebaseAuthInvalidCredentialsException otherwise. The task is
// already complete; its listeners run on the main thread as the Task classes post them.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (PhoneAuthProvider.isValid(credential)) {
            return Tasks.forResult(new AuthResult());
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The SMS code is not the one sent"));
    }
}
