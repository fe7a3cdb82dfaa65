// Stand-in for the Sinch Android SDK's client listener: told on the main looper whether the
// client started. No registry serves the SDK.
package com.sinch.android.rtc;

public interface SinchClientListener {

    void onClientStarted(SinchClient client);

    void onClientFailed(SinchClient client, SinchError error);
}
