/*
 * Holds a user's account details as mapped by Gson from JSON: country code, phone, an ID and
 * password pair, registration time, balance, call totals, a user ID and a name. Most String
 * getters return an empty string for a null field, but getCountryCode returns the field as it is
 * and can return null. Numeric fields are read directly and stay 0 when absent.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

public class UserModel {
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("MobileNumber")
    private String userPhone;
    @SerializedName("SinchUserID")
    private String sinchUserID;
    @SerializedName("SinchUserPassword")
    private String sinchUserPassword;
    @SerializedName("RegistrationDateTime")
    private String registrationDateTime;
    /**
     * Stored as a float, unlike the double balances in TopUpHistoryModel, so values carry single
     * precision. For example, 0.1f is held as about 0.100000001, and sums of many such values can
     * drift by small fractions.
     */
    @SerializedName("Balance")
    private float userBalance;
    @SerializedName("TotalCallsMade")
    private int callCount;
    /**
     * Nothing here keeps this total consistent with callCount, and neither value is updated when
     * the other changes.
     */
    @SerializedName("TotalDurationSecs")
    private int totalCallDuration;
    /**
     * Mapped from a lower snake case key, as is userName, while the fields above use capitalized
     * keys. The source JSON must use both naming styles for the object to be fully filled.
     */
    @SerializedName("stripe_user_id")
    private String userID;
    @SerializedName("user_name")
    private String userName;

    public UserModel() {
    }

    /**
     * Arguments are positional: callDuration goes to totalCallDuration. The two adjacent ints
     * can be swapped without any error.
     */
    public UserModel(String countryCode, String userPhone, String sinchUserID, String sinchUserPass,
                     String regDateTime, float userBalance, int callCount, int callDuration, String userID, String userName){
        this.countryCode = countryCode;
        this.userPhone = userPhone;
        this.sinchUserID = sinchUserID;
        this.sinchUserPassword = sinchUserPass;
        this.registrationDateTime = regDateTime;
        this.userBalance = userBalance;
        this.callCount = callCount;
        this.totalCallDuration = callDuration;
        this.userID = userID;
        this.userName = userName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getUserPhone() {
        return userPhone != null ? userPhone : "";
    }

    public void setUserPhone(String phone) {
        this.userPhone = phone;
    }

    public String getSinchUserID() {
        return sinchUserID != null ? sinchUserID : "";
    }

    public void setSinchUserID(String sinchUserID) {
        this.sinchUserID = sinchUserID;
    }

    public String getSinchUserPassword() {
        return sinchUserPassword != null ? sinchUserPassword : "";
    }

    public void setSinchUserPassword(String sinchUserPassword) {
        this.sinchUserPassword = sinchUserPassword;
    }

    public String getRegistrationDateTime() {
        return registrationDateTime != null ? registrationDateTime : "";
    }

    public void setRegistrationDateTime(String registrationDateTime) {
        this.registrationDateTime = registrationDateTime;
    }

    public float getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(float userBalance) {
        this.userBalance = userBalance;
    }

    public int getCallCount() {
        return callCount;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public int getTotalCallDuration() {
        return totalCallDuration;
    }

    public void setTotalCallDuration(int totalCallDuration) {
        this.totalCallDuration = totalCallDuration;
    }

    public String getUserID() {
        return userID != null ? userID : "";
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName != null ? userName : "";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
