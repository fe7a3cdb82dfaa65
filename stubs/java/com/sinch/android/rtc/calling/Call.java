// Stand-in for the Sinch Android SDK's Call. No registry serves the SDK; there is no far end: a
// call reports progressing, is established ESTABLISH_DELAY_MS later and ends when hung up. Every
// listener call is posted on the main looper. Use it from the main thread.
package com.sinch.android.rtc.calling;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Call {
    static final long ESTABLISH_DELAY_MS = 1500;

    private final String callId = UUID.randomUUID().toString();
    private final List<CallListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable establish = this::establish;
    private long establishedAt = -1;
    private long endedAt = -1;
    private CallEndCause endCause = CallEndCause.NONE;

    Call() {
        mainHandler.post(() -> {
            for (CallListener listener : new ArrayList<>(listeners)) {
                listener.onCallProgressing(this);
            }
        });
        mainHandler.postDelayed(establish, ESTABLISH_DELAY_MS);
    }

    public String getCallId() {
        return callId;
    }

    public void addCallListener(CallListener listener) {
        listeners.add(listener);
    }

    /**
     * Ends the call (no-op once ended): HUNG_UP when it was established, CANCELED before.
     */
    public void hangup() {
        if (isEnded()) {
            return;
        }
        mainHandler.removeCallbacks(establish);
        endedAt = SystemClock.elapsedRealtime();
        endCause = establishedAt < 0 ? CallEndCause.CANCELED : CallEndCause.HUNG_UP;
        mainHandler.post(() -> {
            for (CallListener listener : new ArrayList<>(listeners)) {
                listener.onCallEnded(this);
            }
        });
    }

    public CallDetails getDetails() {
        if (establishedAt < 0) {
            return new CallDetails(0, endCause);
        }
        long until = isEnded() ? endedAt : SystemClock.elapsedRealtime();
        return new CallDetails((int) ((until - establishedAt) / 1000), endCause);
    }

    boolean isEnded() {
        return endedAt >= 0;
    }

    private void establish() {
        establishedAt = SystemClock.elapsedRealtime();
        for (CallListener listener : new ArrayList<>(listeners)) {
            listener.onCallEstablished(this);
        }
    }
}
