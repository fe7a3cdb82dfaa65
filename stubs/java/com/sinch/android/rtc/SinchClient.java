// Stand-in for the Sinch Android SDK's client. No registry serves the SDK; this plain stand-in
// lets the app's calling code run without a calling service: it starts for a user id, places
// calls through its CallClient and keeps an AudioController.
package com.sinch.android.rtc;

import android.os.Handler;
import android.os.Looper;

import com.sinch.android.rtc.calling.CallClient;

public final class SinchClient {
    private final String userId;
    private final CallClient callClient = new CallClient();
    private final AudioController audioController = new AudioController();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SinchClientListener listener;
    private boolean started;
    private boolean stopped;

    public SinchClient(String userId) {
        this.userId = userId;
    }

    public void setListener(SinchClientListener listener) {
        this.listener = listener;
    }

    /**
     * Starts on the next turn of the main looper and tells the listener: started, or failed when
     * the user id is empty.
     */
    public void start() {
        mainHandler.post(() -> {
            if (stopped) {
                return;
            }
            if (userId == null || userId.isEmpty()) {
                if (listener != null) {
                    listener.onClientFailed(this, new SinchError("No user id to start the client with"));
                }
                return;
            }
            started = true;
            if (listener != null) {
                listener.onClientStarted(this);
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Stops the client; a start still pending is dropped. Calls are ended by hanging them up.
     */
    public void stop() {
        stopped = true;
        started = false;
        listener = null;
    }

    public CallClient getCallClient() {
        return callClient;
    }

    public AudioController getAudioController() {
        return audioController;
    }
}
