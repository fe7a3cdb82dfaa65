/*
 * Gson maps a JSON reply with the keys success, status_code, message and error onto this model,
 * which RetrofitService uses as the reply type of the FCM-token and user-name update posts. The
 * two message getters never return null: they fall back to an empty string or a fresh
 * ErrorResponseModel.
 */
package com.dorbevio.utilities.sinch.network;

import com.google.gson.annotations.SerializedName;

public class DefaultResponseModel {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status_code")
    private int statusCode = 0;
    @SerializedName("message")
    private String successMessage;
    @SerializedName("error")
    private ErrorResponseModel errorMessage;

    public DefaultResponseModel(boolean success, int statusCode, String successMessage, ErrorResponseModel errorMessage) {
        this.success = success;
        this.statusCode = statusCode;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Gives "" when the message key was missing or null, so callers can show or compare the text
     * without a null check.
     */
    public String getSuccessMessage() {
        if (successMessage != null) {
            return successMessage;
        } else {
            return "";
        }
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * A fallback ErrorResponseModel is built on each call and not stored, so changes made to it
     * are lost and two calls return different objects.
     */
    public ErrorResponseModel getErrorMessage() {
        if (errorMessage != null) {
            return errorMessage;
        } else {
            return new ErrorResponseModel();
        }
    }

    public void setErrorMessage(ErrorResponseModel errorMessage) {
        this.errorMessage = errorMessage;
    }
}
