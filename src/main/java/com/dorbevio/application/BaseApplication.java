/*
 * Sets up process-wide services when the app process starts, exposing them to the rest of the app.
 * It configures Stripe with the publishable key resource, keeps a root Firebase Realtime Database
 * reference and prepares Remote Config with in-app defaults for force-update settings, then starts
 * an asynchronous fetch. The static getters return null until onCreate has run.
 */
package com.dorbevio.application;

import android.app.Application;
import android.util.Log;

import com.dorbevio.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends Application {
    private static BaseApplication mContext;
    private static Stripe stripe;
    private DatabaseReference dbReference;
    private static FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the Stripe client built below is given mContext, so reordering
        // would pass null.
        mContext = this;

        PaymentConfiguration.init(
                this,
                getString(R.string.stripe_publishable_live_key)
        );

        stripe = new Stripe(mContext, getString(R.string.stripe_publishable_live_key));

        dbReference = FirebaseDatabase.getInstance().getReference();

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 3600-second minimum interval, fetches within an hour of the last one reuse cached
        // values instead of calling the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // These defaults answer reads until a fetch activates server values, so before then
        // force_update_required reads false and the version reads 19.5.0.
        Map<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put("force_update_required", false);
        defaultConfigMap.put("force_update_current_version", "19.5.0");
        defaultConfigMap.put("force_update_store_url", "https://play.google.com/store/apps/details?id=" + getPackageName());
        firebaseRemoteConfig.setDefaultsAsync(defaultConfigMap);

        // The fetch runs asynchronously and onCreate returns without waiting, so early reads may
        // still see defaults or previously activated values; only success is logged.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.d("MotionScene", "remote config is fetched.");
            }
        });
    }

    public DatabaseReference getDatabaseReference() {
        return dbReference;
    }

    public static BaseApplication getContext() {
        return mContext;
    }

    public static Stripe getStripe() {
        return stripe;
    }

    public static FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return firebaseRemoteConfig;
    }

}
