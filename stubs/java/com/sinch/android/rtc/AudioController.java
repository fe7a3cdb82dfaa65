// Stand-in for the Sinch Android SDK's audio controller. No registry serves the SDK. It only keeps
// the mute and speaker state a call screen sets, so that state can be read back.
package com.sinch.android.rtc;

public final class AudioController {
    private boolean muted;
    private boolean speakerOn;

    AudioController() {
    }

    public void mute() {
        muted = true;
    }

    public void unmute() {
        muted = false;
    }

    public void enableSpeaker() {
        speakerOn = true;
    }

    public void disableSpeaker() {
        speakerOn = false;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }
}
