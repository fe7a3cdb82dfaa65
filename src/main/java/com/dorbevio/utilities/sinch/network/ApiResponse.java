/*
 * Holds either a request's payload or an error's code and message; the first constructor sets
 * isError false and leaves code 0 and message null.
 */
package com.dorbevio.utilities.sinch.network;

public class ApiResponse<T> {
    private T response;
    private boolean isError;
    private int code;
    private String message;

    public ApiResponse(T response) {
        this.response = response;
        isError = false;
    }

    /**
     * The flag is stored as passed and the payload stays null, so this form can hold no payload
     * yet still report isError false.
     */
    public ApiResponse(boolean isError, int code, String message) {
        this.isError = isError;
        this.code = code;
        this.message = message;
    }

    public T getResponse() {
        return response;
    }

    public boolean isError() {
        return isError;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
