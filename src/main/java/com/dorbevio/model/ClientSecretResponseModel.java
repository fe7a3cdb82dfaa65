package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The payment backend's answer to a client-secret request.
 */
public class ClientSecretResponseModel {

    @SerializedName("data")
    private ClientSecret data;

    public ClientSecret getData() {
        return data != null ? data : new ClientSecret();
    }
}
