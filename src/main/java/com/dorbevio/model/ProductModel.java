/*
 * Describes one product as Gson reads it from the annotated JSON keys. It holds descriptive
 * strings, the destination SIP address and call numbers, and per-minute charge, VAT rate and cost
 * as doubles. It also holds an int deleted flag, an offer price and an unannotated favourite
 * marker. String getters turn null into an empty string, and numeric fields read 0 when a key is
 * absent. Every field is a primitive or a String, so the object can go through Java serialization.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// ProductModel.java: model class
// for a product
public class ProductModel implements Serializable {

    // Product ID
    @SerializedName("ProductID")
    private int productID;

    // Product Name
    @SerializedName("ProductName")
    private String productName;

    // Product Image
    @SerializedName("ProductImage")
    private String productImage;

    // Product Subject
    @SerializedName("ProductSubject")
    private String productSubject;

    // Product Information
    @SerializedName("ProductInfo")
    private String productInfo;

    // Product Language
    @SerializedName("Language")
    private String productLanguage;

    // Destination SIP address for the call
    @SerializedName("DestinationSIP")
    private String phoneNumberSIP;

    // Charge per minute for the product
    @SerializedName("ChargePerMinute")
    private double chargePerMinute;

    // VAT rate
    @SerializedName("VATRate")
    private double vatRate;

    // Cost per minute
    @SerializedName("CostPerMinute")
    private double costPerMinute;

    // Variable for product status (Active or Disabled)
    @SerializedName("IsDeleted")
    private int isDeleted;

    // Product Number (call number)
    @SerializedName("DestinationNumber")
    private String productNumber;

    // Product Call Center (call number)
    @SerializedName("CallCenter")
    private String productCallCenter;

    // Product Offer Price
    @SerializedName("ProductOffer")
    private double productOffer;

    // Variable to signify if product is liked by the user or not (0/1)
    private int isFavourite;

    // Default Constructor
    public ProductModel() {
    }

    // Custom Constructor
    public ProductModel(int productID, String productName, String productImage, String productSubject, String productInfo, String productLanguage, String phoneNumberSIP, double chargePerMinute, double vatRate, double costPerMinute, int isDeleted, String productNumber, String productCallCenter, double productOffer, int isFavourite) {
        // All fifteen fields are assigned directly with no checks, so a null string or a negative
        // rate is stored as given; only the getters mask nulls.
        this.productID = productID;
        this.productName = productName;
        this.productImage = productImage;
        this.productSubject = productSubject;
        this.productInfo = productInfo;
        this.productLanguage = productLanguage;
        this.phoneNumberSIP = phoneNumberSIP;
        this.chargePerMinute = chargePerMinute;
        this.vatRate = vatRate;
        this.costPerMinute = costPerMinute;
        this.isDeleted = isDeleted;
        this.productNumber = productNumber;
        this.productCallCenter = productCallCenter;
        this.productOffer = productOffer;
        // isFavourite has no SerializedName, so Gson matches it by the key isFavourite, and it
        // reads 0 when the JSON lacks that key.
        this.isFavourite = isFavourite;
    }

    // Getters and setters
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

    public String getProductImage() {
        return productImage != null ? productImage : "";
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductSubject() {
        return productSubject != null ? productSubject : "";
    }

    public void setProductSubject(String productSubject) {
        this.productSubject = productSubject;
    }

    public String getProductInfo() {
        return productInfo != null ? productInfo : "";
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getProductLanguage() {
        return productLanguage != null ? productLanguage : "";
    }

    public void setProductLanguage(String productLanguage) {
        this.productLanguage = productLanguage;
    }

    /**
     * The JSON key is DestinationSIP while the Java name is phoneNumberSIP; the field can be
     * renamed only if the annotation keeps the key.
     */
    public String getPhoneNumberSIP() {
        return phoneNumberSIP != null ? phoneNumberSIP : "";
    }

    public void setPhoneNumberSIP(String phoneNumberSIP) {
        this.phoneNumberSIP = phoneNumberSIP;
    }

    /**
     * chargePerMinute, vatRate and costPerMinute are separate doubles, and no method here derives
     * one from the others, so each must come from the JSON or a setter.
     */
    public double getChargePerMinute() {
        return chargePerMinute;
    }

    public void setChargePerMinute(double chargePerMinute) {
        this.chargePerMinute = chargePerMinute;
    }

    /**
     * This class does not fix whether vatRate is a fraction or a percentage; it returns the value
     * exactly as stored.
     */
    public double getVatRate() {
        return vatRate;
    }

    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
    }

    public double getCostPerMinute() {
        return costPerMinute;
    }

    public void setCostPerMinute(double costPerMinute) {
        this.costPerMinute = costPerMinute;
    }

    /**
     * isDeleted is an int rather than a boolean, so numeric JSON values parse directly; 0 is also
     * the value when the key is missing.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * productNumber and productCallCenter come from the keys DestinationNumber and CallCenter and
     * are kept as strings, so leading zeros or plus signs stay intact.
     */
    public String getProductNumber() {
        return productNumber != null ? productNumber : "";
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductCallCenter() {
        return productCallCenter != null ? productCallCenter : "";
    }

    public void setProductCallCenter(String productCallCenter) {
        this.productCallCenter = productCallCenter;
    }

    /**
     * productOffer is a double, while HistoryModel holds its ProductOffer as a string, so
     * converting between the two needs parsing.
     */
    public double getProductOffer() {
        return productOffer;
    }

    public void setProductOffer(double productOffer) {
        this.productOffer = productOffer;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

}
