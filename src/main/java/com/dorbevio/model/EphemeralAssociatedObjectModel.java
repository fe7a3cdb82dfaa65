package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of "associated_objects"; both getters return "" rather than null when a field is
 * absent.
 */
public class EphemeralAssociatedObjectModel {

    // ID of the associated object
    @SerializedName("id")
    private String id;

    // Type of the associated object
    @SerializedName("type")
    private String type;

    // Default constructor
    public EphemeralAssociatedObjectModel() {

    }

    // Constructor
    public EphemeralAssociatedObjectModel(String id, String type) {
        this.id = id;
        this.type = type;
    }

    // Getters and setters
    public String getId() {
        return id != null ? id : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type != null ? type : "";
    }

    public void setType(String type) {
        this.type = type;
    }

}
