/*
 * Holds an image reference and a text for one login slide, mapped by Gson from the JSON keys image
 * and text. Both getters turn a null field into an empty string, so they never return null.
 */
package com.dorbevio.loginscreen.model;

import com.google.gson.annotations.SerializedName;

public class LoginImageModel {
    @SerializedName("image")
    private String loginImage;

    @SerializedName("text")
    private String loginText;

    public LoginImageModel(){

    }

    public LoginImageModel(String loginImage, String loginText) {
        this.loginImage = loginImage;
        this.loginText = loginText;
    }

    public String getLoginImage() {
        return loginImage != null ? loginImage : "";
    }

    public void setLoginImage(String loginImage) {
        this.loginImage = loginImage;
    }

    public String getLoginText() {
        return loginText != null ? loginText : "";
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }
}
