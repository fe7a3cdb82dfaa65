// Stand-in for the Sinch Android SDK's SinchError: why a client could not start. No registry
// serves the SDK; written from the app's callers.
package com.sinch.android.rtc;

public final class SinchError {
    private final String message;

    SinchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
