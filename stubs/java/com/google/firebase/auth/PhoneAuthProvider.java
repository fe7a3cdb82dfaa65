// Stand-in for Firebase Auth's PhoneAuthProvider. No registry serves firebase-auth. There is no
// SMS: verifyPhoneNumber makes a random six-digit code for a new verification id, keeps it in
// memory and writes it to the log (tag FirebaseAuthStandIn, "SMS code for <phone>: <code>"), then
// answers onCodeSent through the executor given. A number that is not "+" and digits fails with
// FirebaseAuthInvalidCredentialsException. Nothing is read automatically, so the timeout is
// unused and onVerificationCompleted is never called.
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthProvider {
    private static final String TAG = "FirebaseAuthStandIn";
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    // verification id -> the code "sent" for it
    private static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  OnVerificationStateChangedCallbacks callbacks) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]+")) {
            executor.execute(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("Invalid phone number: " + phoneNumber)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        sentCodes.put(verificationId, code);
        Log.i(TAG, "SMS code for " + phoneNumber + ": " + code);
        executor.execute(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /**
     * Whether the credential holds the code sent for its verification id.
     */
    static boolean isValid(PhoneAuthCredential credential) {
        String sent = credential.verificationId == null ? null : sentCodes.get(credential.verificationId);
        return sent != null && sent.equals(credential.smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public abstract void onCodeSent(String verificationId, ForceResendingToken token);
    }

    /**
     * Handed to onCodeSent; the stand-in has no resend, so it carries nothing.
     */
    public static final class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
