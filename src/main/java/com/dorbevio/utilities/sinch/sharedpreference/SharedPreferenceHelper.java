/*
 * Persists the user's profile, Sinch credentials, balance, call counters, screen size, language,
 * calling mode and FCM token as key-value pairs in one private preferences file. A single
 * process-wide instance, created by getInstance, owns one SharedPreferences handle and one Editor
 * that every setter reuses, committing synchronously after each write. Getters fall back to fixed
 * defaults for keys that were never written. Only the balance setter notifies the registered
 * callback, and it does so after the value is committed.
 */
package com.dorbevio.utilities.sinch.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton wrapper around the application's SharedPreferences.
 * This class provides with the methods for setting and retrieving the key value pairs.
 */

public class SharedPreferenceHelper implements SharedPreferencesRepository {

    /**
     * Created lazily by getInstance; later calls return it unchanged and ignore the context they
     * pass.
     */
    private static SharedPreferenceHelper instance;
    private static final String PREFERENCE_NAME = "richastrology";
    private static final String KEY_INITIAL_RUN = "initial_run";


    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_USER_COUNTRY_CODE = "user_country_code";
    private static final String KEY_USER_SINCH_ID = "user_sinch_id";
    private static final String KEY_USER_SINCH_PASS= "user_sinch_pass";
    private static final String KEY_USER_REG_TIME = "user_reg_time";
    public static final String KEY_USER_BALANCE = "user_balance";
    private static final String KEY_USER_CALL_COUNT = "user_call_count";
    private static final String KEY_USER_CALL_DURATION = "user_call_duration";
    private static final String KEY_CALL_STATUS = "call_status";
    private static final String KEY_CALLING_MODE = "calling_mode";
    private static final String KEY_DISPLAY_HEIGHT = "display_height";
    private static final String KEY_DISPLAY_WIDTH = "display_width";
    private static final String KEY_TEMP_LANGUAGE = "temp_language";
    private static final String KEY_FCM_TOKEN = "fcm_token";

    private SharedPreferences pref;
    /**
     * Shared by all setters and by clear; each put is followed by commit, which writes to disk
     * synchronously before returning.
     */
    private SharedPreferences.Editor editor;


    /**
     * Holds at most one listener; setting another replaces it, and setting null stops
     * notifications.
     */
    private SharedPreferenceHelperCallback sharedPreferenceHelperCallback;

    private SharedPreferenceHelper(Context context) {
        // MODE_PRIVATE limits the file to this app.
        pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from building two instances. The first
     * caller's context is the one kept.
     */
    public static SharedPreferenceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPreferenceHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferenceHelper(context);
                }
            }
        }
        return instance;
    }

    public void setPreferenceCallback(SharedPreferenceHelperCallback callback) {
        this.sharedPreferenceHelperCallback = callback;
    }

    private void handleCallback(String key) {
        if (sharedPreferenceHelperCallback != null) {
            sharedPreferenceHelperCallback.onPreferenceChanged(key);
        }
    }

    /**
     * Removes every key in the file, so afterwards isInitialFlag reports true again, strings read
     * as empty, numbers read as 0 and getCallingMode returns 1.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    @Override
    public void setInitialFlag(boolean initialFlag) {
        editor.putBoolean(KEY_INITIAL_RUN, initialFlag);
        editor.commit();
    }

    @Override
    public boolean isInitialFlag() {
        // Defaults to true, so a fresh install counts as an initial run until
        // setInitialFlag(false) is stored.
        return pref.getBoolean(KEY_INITIAL_RUN, true);
    }

    @Override
    public void setUserID(String userID) {
        editor.putString(KEY_USER_ID, userID);
        editor.commit();
    }

    @Override
    public String getUserID() {
        // An unset string key reads as an empty string, which callers cannot tell apart from an
        // empty value that was stored explicitly.
        return pref.getString(KEY_USER_ID, "");
    }

    @Override
    public void setUserName(String userName) {
        editor.putString(KEY_USER_NAME, userName);
        editor.commit();
    }

    @Override
    public String getUserName() {
        return pref.getString(KEY_USER_NAME, "");
    }

    @Override
    public void setUserPhone(String userPhone) {
        editor.putString(KEY_USER_PHONE, userPhone);
        editor.commit();
    }

    @Override
    public String getUserPhone() {
        return pref.getString(KEY_USER_PHONE, "");
    }

    @Override
    public void setUserCountryCode(String userCountryCode) {
        editor.putString(KEY_USER_COUNTRY_CODE, userCountryCode);
        editor.commit();
    }

    @Override
    public String getUserCountryCode() {
        return pref.getString(KEY_USER_COUNTRY_CODE, "");
    }

    @Override
    public void setUserSinchID(String userSinchID) {
        editor.putString(KEY_USER_SINCH_ID, userSinchID);
        editor.commit();
    }

    @Override
    public String getUserSinchID() {
        return pref.getString(KEY_USER_SINCH_ID, "");
    }

    @Override
    public void setUserSinchPass(String userSinchPass) {
        editor.putString(KEY_USER_SINCH_PASS, userSinchPass);
        editor.commit();
    }

    @Override
    public String getUserSinchPass() {
        return pref.getString(KEY_USER_SINCH_PASS, "");
    }

    @Override
    public void setUserRegTime(String userRegTime) {
        editor.putString(KEY_USER_REG_TIME, userRegTime);
        editor.commit();
    }

    @Override
    public String getUserRegTime() {
        return pref.getString(KEY_USER_REG_TIME, "");
    }

    @Override
    public void setUserBalance(float userBalance) {
        editor.putFloat(KEY_USER_BALANCE, userBalance);
        editor.commit();
        // The listener is called after commit, so a listener that reads getUserBalance sees the
        // new value.
        handleCallback(KEY_USER_BALANCE);
    }

    @Override
    public float getUserBalance() {
        return pref.getFloat(KEY_USER_BALANCE, 0);
    }

    @Override
    public void setCallCount(int userCallCount) {
        editor.putInt(KEY_USER_CALL_COUNT, userCallCount);
        // Counts are stored as given and nothing here adds to the previous value; incrementing
        // means reading with getCallCount and writing the sum back.
        editor.commit();
    }

    @Override
    public int getCallCount() {
        return pref.getInt(KEY_USER_CALL_COUNT, 0);
    }

    @Override
    public void setCallDuration(int userCallDuration) {
        editor.putInt(KEY_USER_CALL_DURATION, userCallDuration);
        editor.commit();
    }

    @Override
    public int getCallDuration() {
        return pref.getInt(KEY_USER_CALL_DURATION, 0);
    }

    @Override
    public void setDisplayWidth(int displayWidth) {
        editor.putInt(KEY_DISPLAY_WIDTH, displayWidth);
        editor.commit();
    }

    @Override
    public int getDisplayWidth() {
        // 0 means no width has been stored yet; the same holds for the height.
        return pref.getInt(KEY_DISPLAY_WIDTH, 0);
    }

    @Override
    public void setDisplayHeight(int displayHeight) {
        editor.putInt(KEY_DISPLAY_HEIGHT, displayHeight);
        editor.commit();
    }

    @Override
    public int getDisplayHeight() {
        return pref.getInt(KEY_DISPLAY_HEIGHT, 0);
    }

    @Override
    public void setTempLanguage(String tempLanguage) {
        editor.putString(KEY_TEMP_LANGUAGE, tempLanguage);
        editor.commit();
    }

    @Override
    public String getTempLanguage() {
        return pref.getString(KEY_TEMP_LANGUAGE, "");
    }

    @Override
    public void setCallStatus(boolean callStatus) {
        editor.putBoolean(KEY_CALL_STATUS, callStatus);
        editor.commit();
    }

    @Override
    public boolean getCallStatus() {
        // Defaults to false when no call status has been stored.
        return pref.getBoolean(KEY_CALL_STATUS, false);
    }

    @Override
    public void setCallingMode(String callingMode) {
        editor.putString(KEY_CALLING_MODE, callingMode);
        editor.commit();
    }

    @Override
    public String getCallingMode() {
        // Unlike the other string getters, this one defaults to 1 rather than an empty string.
        return pref.getString(KEY_CALLING_MODE, "1");
    }

    @Override
    public void setFcmToken(String token) {
        editor.putString(KEY_FCM_TOKEN, token);
        editor.commit();
    }

    @Override
    public String getFcmToken() {
        return pref.getString(KEY_FCM_TOKEN, "");
    }

    /**
     * Receives change notifications; only setUserBalance triggers it, passing KEY_USER_BALANCE.
     */
    public interface SharedPreferenceHelperCallback {
        void onPreferenceChanged(String key);
    }


}
