/*
 * Describes one top-up record, with Gson mapping the capitalized JSON keys to its fields. Every
 * String getter turns a null field into an empty string, and getDateTime turns a null Date into
 * the current time, so none of these getters return null. The raw "DateTime" text and the Date
 * value sit in separate fields, and neither updates the other.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TopUpHistoryModel {
    @SerializedName("TopUpID")
    private String id;
    @SerializedName("DateTime")
    private String date;
    @SerializedName("MobileNumber")
    private String phone;
    @SerializedName("TopUpType")
    private String topUpType;
    @SerializedName("TopUpAmount")
    private double amount;
    @SerializedName("BalanceBeforeTopUp")
    private double previousBalance;
    @SerializedName("BalanceAfterTopUp")
    private double afterBalance;
    @SerializedName("PaymentProcessorReference")
    private String paymentReferenceNo;
    @SerializedName("Reference")
    private String reference;

    /**
     * Not mapped from JSON and filled only through setDateTime. The getter returns this stored
     * Date object itself, so changing the returned object changes the model. When the field is
     * unset, the getter returns a new Date for the current moment on every call.
     */
    private Date dateTime;
    /**
     * Not mapped from JSON, and stays 0 until setRowID is called.
     */
    private int rowID;

    public TopUpHistoryModel() {
    }

    /**
     * afterBalance is not a parameter, so it stays 0.0, and dateTime and rowID keep their defaults
     * until their setters are called.
     */
    public TopUpHistoryModel(String id, String date, String phone, String topUpType, double amount, double previousBalance, String paymentReferenceNo, String reference){
        this.id = id;
        this.date = date;
        this.phone = phone;
        this.topUpType = topUpType;
        this.amount = amount;
        this.previousBalance = previousBalance;
        this.paymentReferenceNo = paymentReferenceNo;
        this.reference = reference;
    }

    public String getId() {
        return id != null ? id : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date != null ? date : "";
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPhone() {
        return phone != null ? phone : "";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTopUpType() {
        return topUpType != null ? topUpType : "";
    }

    public void setTopUpType(String topUpType) {
        this.topUpType = topUpType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPreviousBalance() {
        return previousBalance;
    }

    public void setPreviousBalance(double previousBalance) {
        this.previousBalance = previousBalance;
    }

    public double getAfterBalance() {
        return afterBalance;
    }

    public void setAfterBalance(double afterBalance) {
        this.afterBalance = afterBalance;
    }

    public String getPaymentReferenceNo() {
        return paymentReferenceNo != null ? paymentReferenceNo : "";
    }

    public void setPaymentReferenceNo(String paymentReferenceNo) {
        this.paymentReferenceNo = paymentReferenceNo;
    }

    public String getReference() {
        return reference != null ? reference : "";
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Date getDateTime() {
        return dateTime != null ? dateTime : new Date();
    }

    public void setDateTime(Date date) {
        this.dateTime = date;
    }

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }
}
