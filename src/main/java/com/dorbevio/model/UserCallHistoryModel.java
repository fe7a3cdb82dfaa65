/*
 * Records one call's history entry: the phone, the product and offer applied, the date, time,
 * destination and duration, and the charge, VAT and balances around the call. It has no Gson
 * annotations, so its values come only through the constructor and setters. Each String getter
 * returns an empty string for a null field, and numeric fields fall back to Java's defaults of 0
 * or 0.0.
 */
package com.dorbevio.model;

public class UserCallHistoryModel {

    /**
     * Not set by the argument constructor, so it stays 0 until setCallHistoryID is called.
     */
    private int callHistoryID;
    private String phone;
    private String sinchCallID;
    private int productID;
    private String productName;
    private String productOffer;
    private String callType;
    private String callDate;
    private String callTime;
    private String destination;
    /**
     * Held in seconds, while chargePerMinute and productCostPerMinute are per-minute rates. No
     * method here combines them, so a call of 90 seconds must be taken as 1.5 minutes wherever a
     * rate is applied to it.
     */
    private int durationSecs;
    /**
     * The rates are kept as doubles. The matching amounts (callChargeAmount, vatAmount,
     * startBalance, endBalance, productCostAmount) are Strings stored exactly as given, with no
     * parsing or formatting in this class.
     */
    private double chargePerMinute;
    private double vatRate;
    private String callChargeAmount;
    private String vatAmount;
    private String startBalance;
    private String endBalance;
    private double productCostPerMinute;
    private String productCostAmount;

    /**
     * An int flag rather than a boolean. Nothing in this class limits it to 0 or 1, and the
     * argument constructor leaves it at 0.
     */
    private int isLastCall;
    private int rowID;

    public UserCallHistoryModel() {
    }

    /**
     * Parameter names differ from the fields. date and time go to callDate and callTime,
     * durationInSec goes to durationSecs, costPerMin to chargePerMinute, vat to vatRate,
     * chargeAmount to callChargeAmount, productUnitCost to productCostPerMinute, and productCost
     * to productCostAmount. The six fields that are not parameters, including callHistoryID,
     * isLastCall and rowID, keep their defaults (null or 0) until their setters are called.
     */
    public UserCallHistoryModel(String phone, int productID, String productName, String date,
                                String time, String destination, int durationInSec,
                                double costPerMin, double vat, String chargeAmount,
                                String vatAmount, String startBalance, String endBalance,
                                double productUnitCost, String productCost){
        this.phone = phone;
        this.productID = productID;
        this.productName = productName;
        this.callDate = date;
        this.callTime = time;
        this.destination = destination;
        this.durationSecs = durationInSec;
        this.chargePerMinute = costPerMin;
        // Stored as given, so this class does not fix whether the rate is a fraction such as 0.2
        // or a percentage such as 20; callers must agree on one form.
        this.vatRate = vat;
        this.callChargeAmount = chargeAmount;
        this.vatAmount = vatAmount;
        this.startBalance = startBalance;
        this.endBalance = endBalance;
        this.productCostPerMinute = productUnitCost;
        this.productCostAmount = productCost;
    }

    public int getCallHistoryID() {
        return callHistoryID;
    }

    public void setCallHistoryID(int callHistoryID) {
        this.callHistoryID = callHistoryID;
    }

    public String getPhone() {
        return phone != null ? phone : "";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName != null ? productName : "";
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCallDate() {
        return callDate != null ? callDate : "";
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getCallTime() {
        return callTime != null ? callTime : "";
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getDestination() {
        return destination != null ? destination : "";
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getDurationSecs() {
        return durationSecs;
    }

    public void setDurationSecs(int durationSecs) {
        this.durationSecs = durationSecs;
    }

    public double getChargePerMinute() {
        return chargePerMinute;
    }

    public void setChargePerMinute(double chargePerMinute) {
        this.chargePerMinute = chargePerMinute;
    }

    public double getVatRate() {
        return vatRate;
    }

    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
    }

    public String getCallChargeAmount() {
        return callChargeAmount != null ? callChargeAmount : "";
    }

    public void setCallChargeAmount(String callChargeAmount) {
        this.callChargeAmount = callChargeAmount;
    }

    public String getVatAmount() {
        return vatAmount != null ? vatAmount : "";
    }

    public void setVatAmount(String vatAmount) {
        this.vatAmount = vatAmount;
    }

    public String getStartBalance() {
        return startBalance != null ? startBalance : "";
    }

    public void setStartBalance(String startBalance) {
        this.startBalance = startBalance;
    }

    public String getEndBalance() {
        return endBalance != null ? endBalance : "";
    }

    public void setEndBalance(String endBalance) {
        this.endBalance = endBalance;
    }

    public double getProductCostPerMinute() {
        return productCostPerMinute;
    }

    public void setProductCostPerMinute(double productCostPerMinute) {
        this.productCostPerMinute = productCostPerMinute;
    }

    public String getProductCostAmount() {
        return productCostAmount != null ? productCostAmount : "";
    }

    public void setProductCostAmount(String productCostAmount) {
        this.productCostAmount = productCostAmount;
    }

    public String getSinchCallID() {
        return sinchCallID != null ? sinchCallID : "";
    }

    public void setSinchCallID(String sinchCallID) {
        this.sinchCallID = sinchCallID;
    }

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public String getProductOffer() {
        return productOffer != null ? productOffer : "";
    }

    public void setProductOffer(String productOffer) {
        this.productOffer = productOffer;
    }

    public String getCallType() {
        return callType != null ? callType : "";
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public int getIsLastCall() {
        return isLastCall;
    }

    public void setIsLastCall(int isLastCall) {
        this.isLastCall = isLastCall;
    }
}
