package com.dorbevio.utilities;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.dorbevio.model.ProductModel;
import com.sinch.android.rtc.AudioController;
import com.sinch.android.rtc.SinchClient;
import com.sinch.android.rtc.SinchClientListener;
import com.sinch.android.rtc.SinchError;
import com.sinch.android.rtc.calling.Call;

import java.util.Map;

/**
 * Bound service that keeps the calling client of the signed-in user and places the app's calls.
 * Activities bind it (see BaseActivity) and use it through SinchServiceInterface.
 */
public class SinchService extends Service {

    private static final String TAG = SinchService.class.getSimpleName();

    private final SinchServiceInterface sinchServiceInterface = new SinchServiceInterface();
    private SinchClient sinchClient;
    private String userName;
    private StartFailedListener listener;

    // The running call, kept by startTimer once the call is established and cleared by stopTimer:
    // its id (so the service knows which call is running), the product it is charged to and the
    // time it was established. The service hangs that call up when the service is destroyed or a
    // stop comes for it.
    private String runningCallId;
    private ProductModel runningProduct;
    private long runningSince;

    @Override
    public IBinder onBind(Intent intent) {
        return sinchServiceInterface;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    private void start(String userName) {
        if (sinchClient == null) {
            this.userName = userName;
            sinchClient = new SinchClient(userName);
            sinchClient.setListener(new MySinchClientListener());
            sinchClient.start();
        }
    }

    private void stop() {
        hangUpRunningCall();
        if (sinchClient != null) {
            sinchClient.stop();
            sinchClient = null;
        }
        userName = null;
    }

    private boolean isStarted() {
        return sinchClient != null && sinchClient.isStarted();
    }

    private void hangUpRunningCall() {
        if (runningCallId != null && sinchClient != null) {
            Call call = sinchClient.getCallClient().getCall(runningCallId);
            if (call != null) {
                call.hangup();
            }
        }
        runningCallId = null;
        runningProduct = null;
    }

    public class SinchServiceInterface extends Binder {

        public void setStartListener(StartFailedListener listener) {
            SinchService.this.listener = listener;
        }

        public void startClient(String userName) {
            start(userName);
        }

        public void stopClient() {
            stop();
        }

        public boolean isStarted() {
            return SinchService.this.isStarted();
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Null when the client is not started or another call is still going on.
         */
        public Call callPhoneNumber(String phoneNumber, Map<String, String> headers) {
            return isStarted() ? sinchClient.getCallClient().callPhoneNumber(phoneNumber, headers) : null;
        }

        /**
         * Null when the client is not started or another call is still going on.
         */
        public Call callUser(String userId, Map<String, String> headers) {
            return isStarted() ? sinchClient.getCallClient().callUser(userId, headers) : null;
        }

        public Call getCall(String callId) {
            return sinchClient == null ? null : sinchClient.getCallClient().getCall(callId);
        }

        public AudioController getAudioController() {
            return sinchClient == null ? null : sinchClient.getAudioController();
        }

        /**
         * Keeps the established call as the running one, with its product and start time.
         */
        public void startTimer(String callId, ProductModel productModel) {
            runningCallId = callId;
            runningProduct = productModel;
            runningSince = SystemClock.elapsedRealtime();
        }

        /**
         * Ends the running call if the stop is for it (hanging it up if it still goes on) and logs
         * how long it ran.
         */
        public void stopTimer(String callId, ProductModel productModel) {
            if (runningCallId == null || !runningCallId.equals(callId)) {
                return;
            }
            long seconds = (SystemClock.elapsedRealtime() - runningSince) / 1000;
            String product = runningProduct != null ? runningProduct.getProductName() : "";
            Log.d(TAG, "Call " + callId + " with " + product + " ran " + seconds + " s");
            hangUpRunningCall();
        }
    }

    public interface StartFailedListener {

        void onStartFailed(SinchError error);

        void onStarted();
    }

    private class MySinchClientListener implements SinchClientListener {

        @Override
        public void onClientStarted(SinchClient client) {
            Log.d(TAG, "Client started for " + userName);
            if (listener != null) {
                listener.onStarted();
            }
        }

        @Override
        public void onClientFailed(SinchClient client, SinchError error) {
            Log.w(TAG, "Client failed to start: " + error.getMessage());
            sinchClient = null;
            userName = null;
            if (listener != null) {
                listener.onStartFailed(error);
            }
        }
    }
}
