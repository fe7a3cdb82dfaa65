/*
 * Holds a card-payment result as Gson reads it: an int status, plus string fields for a hash
 * value, a padded card number and the expiry month and year. String getters return an empty string
 * for null. The status reads 0 when its key is absent.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

public class JCCResponse {

    /**
     * Only the int is stored; this class gives no meaning to particular status values.
     */
    @SerializedName("PaymentStatus")
    private int paymentStatus;

    @SerializedName("HashValue")
    private String hashValue;

    @SerializedName("PaddedCardNo")
    private String paddedCardNo;

    @SerializedName("ExpiryMonth")
    private String expiryMonth;

    /**
     * Expiry month and year stay strings, so no parsing into numbers happens here and they are
     * returned as received.
     */
    @SerializedName("ExpiryYear")
    private String expiryYear;

    public JCCResponse(int paymentStatus, String hashValue, String paddedCardNo, String expiryMonth, String expiryYear) {
        this.paymentStatus = paymentStatus;
        this.hashValue = hashValue;
        this.paddedCardNo = paddedCardNo;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getHashValue() {
        return hashValue != null ? hashValue : "";
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public String getPaddedCardNo() {
        return paddedCardNo != null ? paddedCardNo : "";
    }

    public void setPaddedCardNo(String paddedCardNo) {
        this.paddedCardNo = paddedCardNo;
    }

    public String getExpiryMonth() {
        return expiryMonth != null ? expiryMonth : "";
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear != null ? expiryYear : "";
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

}
