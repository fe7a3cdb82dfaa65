/*
 * Describes one key object as Gson reads it: identifiers and the secret as strings, a list of
 * associated objects, creation and expiry times as longs, and a live-mode flag. String and list
 * getters turn null into an empty string or an empty list. The numeric fields fall back to 0 and
 * the boolean to false when the JSON omits them.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EphemeralKeyModel {

    // The ID of the ephemeral key
    @SerializedName("id")
    private String id;

    // The object name
    @SerializedName("object")
    private String object;

    // The associated object list
    @SerializedName("associated_objects")
    private List<EphemeralAssociatedObjectModel> associatedObjectList;

    // Timestamp when the ephemeral key was created
    @SerializedName("created")
    private long created;

    // The time when the ephemeral key expires
    @SerializedName("expires")
    private long expires;

    // Live Mode
    @SerializedName("livemode")
    private boolean isLiveMode;

    // The value of the ephemeral key
    @SerializedName("secret")
    private String secret;

    // Default constructor
    public EphemeralKeyModel() {

    }

    // Constructor
    public EphemeralKeyModel(String id, String object, List<EphemeralAssociatedObjectModel> associatedObjectList, long created, long expires, boolean isLiveMode, String secret) {
        this.id = id;
        this.object = object;
        this.associatedObjectList = associatedObjectList;
        // created and expires are stored exactly as given; nothing here converts units or checks
        // that expires comes after created.
        this.created = created;
        this.expires = expires;
        this.isLiveMode = isLiveMode;
        this.secret = secret;
    }

    // Getters and setters
    public String getId() {
        return id != null ? id : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObject() {
        return object != null ? object : "";
    }

    public void setObject(String object) {
        this.object = object;
    }

    public List<EphemeralAssociatedObjectModel> getAssociatedObjectList() {
        // The empty list is new on each call and is not kept in the field, so items added to it do
        // not reach the model.
        return associatedObjectList != null ? associatedObjectList : new ArrayList<>();
    }

    public void setAssociatedObjectList(List<EphemeralAssociatedObjectModel> associatedObjectList) {
        this.associatedObjectList = associatedObjectList;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public boolean isLiveMode() {
        return isLiveMode;
    }

    /**
     * The setter name drops the "is" prefix while the field keeps it; Gson works on the field and
     * its "livemode" key, not on these accessors.
     */
    public void setLiveMode(boolean liveMode) {
        isLiveMode = liveMode;
    }

    public String getSecret() {
        return secret != null ? secret : "";
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
