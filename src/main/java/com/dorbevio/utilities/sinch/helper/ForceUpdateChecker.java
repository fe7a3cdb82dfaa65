package com.dorbevio.utilities.sinch.helper;

import android.content.Context;

import com.dorbevio.BuildConfig;
import com.dorbevio.application.BaseApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Compares the app's version with the one Remote Config names and, when an update is required
 * and they differ, hands the store URL to the listener.
 */
public class ForceUpdateChecker {

    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private OnUpdateNeededListener onUpdateNeededListener;

    /**
     * The version compared is this build's, so the context is not needed to read it.
     */
    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker();
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = BaseApplication.getFirebaseRemoteConfig();
        if (remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) {
            String currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
            if (!BuildConfig.VERSION_NAME.equals(currentVersion)) {
                onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString(KEY_UPDATE_URL));
            }
        }
    }
}
