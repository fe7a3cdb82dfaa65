package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

// HistoryModel.java: model class for History items
public class HistoryModel {

    // Fixed ID for History Item
    @SerializedName("ProductID")
    private int id;

    // Name of History item
    @SerializedName("ProductName")
    private String name;

    // Duration of conversation in seconds
    @SerializedName("DurationSecs")
    private int durationInSecs;

    // Total Cost of Call
    @SerializedName("ProductCostAmount")
    private String totalCost;

    // VAT
    @SerializedName("VATAmount")
    private String vat;

    // Balance at the end of call
    @SerializedName("EndBalance")
    private String endBalance;

    // Date of call
    @SerializedName("CallDate")
    private String date;

    // Time of call in string format
    @SerializedName("CallTime")
    private String time;

    // String representation of the product offer Price
    @SerializedName("ProductOffer")
    private String productOffer;

    // Date-Time Stamp for item - variable not received from server
    private Date dateTime;

    // Product image - variable not received from server
    private String productImage;

    // Default constructor
    public HistoryModel() {
    }

    // Custom constructor for model
    public HistoryModel(int id, String name, int durationInSecs, String totalCost, String vat, String endBalance, String date, String time, String productOffer) {
        // The constructor leaves dateTime and productImage unset.
        this.id = id;
        this.name = name;
        this.durationInSecs = durationInSecs;
        this.totalCost = totalCost;
        this.vat = vat;
        this.endBalance = endBalance;
        this.date = date;
        this.time = time;
        this.productOffer = productOffer;
    }

    // Getter and setter methods for variables
    public int getId() {
        // Mapped to int, so a non-integer "ProductID" in the JSON makes Gson parsing fail.
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDurationInSecs() {
        // Whole seconds, for example 125 for 2 min 5 s; 0 when "DurationSecs" is absent.
        return durationInSecs;
    }

    public void setDurationInSecs(int durationInSecs) {
        this.durationInSecs = durationInSecs;
    }

    public String getTotalCost() {
        // Unlike the other String getters, this returns null when "ProductCostAmount" was absent,
        // so callers must check.
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getDate() {
        return date != null ? date : "";
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time != null ? time : "";
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEndBalance() {
        return endBalance != null ? endBalance : "";
    }

    public void setEndBalance(String endBalance) {
        this.endBalance = endBalance;
    }

    public String getVat() {
        return vat != null ? vat : "";
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public Date getDateTime() {
        // With no value set, returns the current time as a new Date on each call, so two reads can
        // differ.
        return dateTime != null ? dateTime : new Date();
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public String getProductImage() {
        // No @SerializedName, so Gson reads it only from a "productImage" key; otherwise it stays
        // null and this returns "".
        return productImage != null ? productImage : "";
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductOffer() {
        // The same "ProductOffer" key is a double in ProductModel; here it is kept as the text
        // received.
        return productOffer != null ? productOffer : "";
    }

    public void setProductOffer(String productOffer) {
        this.productOffer = productOffer;
    }

}
