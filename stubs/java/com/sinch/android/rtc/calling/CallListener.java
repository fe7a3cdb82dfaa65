// Stand-in for the Sinch Android SDK's CallListener. No registry serves the SDK. Its methods are
// called on the main looper; the stand-in never asks for push notices.
package com.sinch.android.rtc.calling;

import com.sinch.android.rtc.PushPair;

import java.util.List;

public interface CallListener {

    void onCallProgressing(Call call);

    void onCallEstablished(Call call);

    void onCallEnded(Call call);

    void onShouldSendPushNotification(Call call, List<PushPair> pushPairs);
}
