/*
 * Gson fills the secret string from "client_secret" and the nested key object from "key". Getters
 * never return null: they substitute an empty string or a default EphemeralKeyModel.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

public class ClientSecret {

    // Ephemeral Key Model
    @SerializedName("key")
    private EphemeralKeyModel ephemeralKeyModel;

    // Client Secret
    @SerializedName("client_secret")
    private String clientSecret;

    // Default constructor
    public ClientSecret() {
    }

    // Constructor
    public ClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    // Getters and setters
    public String getClientSecret() {
        return clientSecret!= null ? clientSecret : "";
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public EphemeralKeyModel getEphemeralKeyModel() {
        // That default object is rebuilt on every call and not stored, so edits to it are lost
        // unless it is passed to the setter.
        return ephemeralKeyModel != null ? ephemeralKeyModel : new EphemeralKeyModel();
    }

    public void setEphemeralKeyModel(EphemeralKeyModel ephemeralKeyModel) {
        this.ephemeralKeyModel = ephemeralKeyModel;
    }

}
