// Stand-in for the Sinch Android SDK's call details, read at the moment Call.getDetails() is
// called. No registry serves the SDK.
package com.sinch.android.rtc.calling;

public final class CallDetails {
    private final int duration;
    private final CallEndCause endCause;

    CallDetails(int duration, CallEndCause endCause) {
        this.duration = duration;
        this.endCause = endCause;
    }

    /**
     * Whole seconds since the call was established (up to its end); 0 for a call never
     * established.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * NONE while the call goes on.
     */
    public CallEndCause getEndCause() {
        return endCause;
    }
}
