// Stand-in for the Sinch Android SDK's PushPair (push data for reaching a callee's device). No
// registry serves the SDK. The stand-in never asks for push notices, so none is ever made; the
// type exists for CallListener.onShouldSendPushNotification.
package com.sinch.android.rtc;

public final class PushPair {

    private PushPair() {
    }
}
