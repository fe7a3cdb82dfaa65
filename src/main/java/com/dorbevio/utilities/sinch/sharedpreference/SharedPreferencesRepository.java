/*
 * Declares the contract for reading and writing the app's persisted user settings as matched
 * setter and getter pairs, one pair per stored value. Each setter stores a value that the matching
 * getter returns, and SharedPreferenceHelper implements it on top of a preferences file.
 */
package com.dorbevio.utilities.sinch.sharedpreference;

public interface SharedPreferencesRepository {

    /**
     * In SharedPreferenceHelper the flag reads true until false is stored.
     */
    public void setInitialFlag(boolean initialFlag);

    public boolean isInitialFlag();

    public void setUserID(String userID);

    public String getUserID();

    public void setUserName(String userName);

    public String getUserName();

    public void setUserPhone(String userPhone);

    public String getUserPhone();

    public void setUserCountryCode(String userCountryCode);

    public String getUserCountryCode();

    public void setUserSinchID(String userSinchID);

    public String getUserSinchID();

    public void setUserSinchPass(String userSinchPass);

    public String getUserSinchPass();

    public void setUserRegTime(String userRegTime);

    public String getUserRegTime();

    /**
     * This is the only setter whose implementation also fires a change callback.
     */
    public void setUserBalance(float userBalance);

    public float getUserBalance();

    public void setCallCount(int userCallCount);

    public int getCallCount();

    public void setCallDuration(int userCallDuration);

    public int getCallDuration();

    public void setDisplayWidth(int displayWidth);

    public int getDisplayWidth();

    public void setDisplayHeight(int displayHeight);

    public int getDisplayHeight();

    public void setTempLanguage(String tempLanguage);

    public String getTempLanguage();

    public void setCallStatus(boolean callStatus);

    public boolean getCallStatus();

    public void setCallingMode(String callingMode);

    public String getCallingMode();

    public void setFcmToken(String token);

    public String getFcmToken();

}
