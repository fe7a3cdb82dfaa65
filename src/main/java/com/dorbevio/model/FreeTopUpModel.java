package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

// FreeTopUpModel.java: model class for Free TopUps
public class FreeTopUpModel{

    @SerializedName("TopUpID")
    private String topUpID;                 // ID of the current TopUp

    @SerializedName("MobileNumber")
    private String mobileNumber;            // Mobile Number / Phone Number that received the TopUp

    /**
     * Stays 0.0 when the key is missing, the same as a real zero amount.
     */
    @SerializedName("FreeTopUpAmount")
    private double freeTopUpAmount;         // Received TopUp amount

    /**
     * Kept as the raw server string; no date parsing happens here.
     */
    @SerializedName("CreationDate")
    private String date;                    // Date that TopUp was acquired

    private int rowID;                      // Row number for the current TopUp

    // Default constructor
    public FreeTopUpModel() {
    }

    // Custom constructor for model
    public FreeTopUpModel(String topUpID, String mobileNumber, double freeTopUpAmount, String date, int rowID) {
        this.topUpID = topUpID;
        this.mobileNumber = mobileNumber;
        this.freeTopUpAmount = freeTopUpAmount;
        this.date = date;
        this.rowID = rowID;
    }

    // Getters and setters for variables
    public String getTopUpID() {
        return topUpID != null ? topUpID : "";
    }

    public void setTopUpID(String topUpID) {
        this.topUpID = topUpID;
    }

    public String getMobileNumber() {
        return mobileNumber != null ? mobileNumber : "";
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public double getFreeTopUpAmount() {
        return freeTopUpAmount;
    }

    public void setFreeTopUpAmount(double freeTopUpAmount) {
        this.freeTopUpAmount = freeTopUpAmount;
    }

    public String getDate() {
        return date != null ? date : "";
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

}
