// Stand-in for the Sinch Android SDK's call client. No registry serves the SDK. It places one call
// at a time (see Call) and finds calls by id; the headers are only logged.
package com.sinch.android.rtc.calling;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class CallClient {
    private static final String TAG = "SinchStandIn";
    private final Map<String, Call> calls = new HashMap<>();
    private Call currentCall;

    public CallClient() {
    }

    /**
     * Null while another call is still going on.
     */
    public Call callPhoneNumber(String phoneNumber, Map<String, String> headers) {
        return call("phone number " + phoneNumber, headers);
    }

    /**
     * Null while another call is still going on.
     */
    public Call callUser(String userId, Map<String, String> headers) {
        return call("user " + userId, headers);
    }

    public Call getCall(String callId) {
        return calls.get(callId);
    }

    private Call call(String destination, Map<String, String> headers) {
        if (currentCall != null && !currentCall.isEnded()) {
            return null;
        }
        currentCall = new Call();
        calls.put(currentCall.getCallId(), currentCall);
        Log.d(TAG, "Calling " + destination + " with headers " + headers + ": call " + currentCall.getCallId());
        return currentCall;
    }
}
