package com.dorbevio.utilities;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;

/**
 * Plays the ringback tone while an outgoing call is ringing. The tone is generated, so no sound
 * file is needed, and it plays on the voice call stream at that stream's volume.
 */
public class AudioPlayer {

    private static final String TAG = AudioPlayer.class.getSimpleName();
    private static final int TONE_VOLUME = 80;

    private ToneGenerator progressTone;

    /**
     * The context is not needed for a generated tone; the screens create the player with theirs.
     */
    public AudioPlayer(Context context) {
    }

    public void playProgressTone() {
        stopProgressTone();
        try {
            progressTone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, TONE_VOLUME);
            progressTone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        } catch (RuntimeException e) {
            // The tone generator can't be made while audio is busy; the call goes on without it.
            Log.w(TAG, "No progress tone", e);
            progressTone = null;
        }
    }

    public void stopProgressTone() {
        if (progressTone != null) {
            progressTone.stopTone();
            progressTone.release();
            progressTone = null;
        }
    }
}
