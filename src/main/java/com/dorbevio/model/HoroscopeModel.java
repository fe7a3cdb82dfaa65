/*
 * Holds one horoscope entry with an id, names, a date and descriptions in two languages, mapped by
 * Gson from the annotated JSON keys, plus an unannotated int resource id. String getters return an
 * empty string instead of null, and the int fields read 0 until set. It implements Serializable
 * and every field is a primitive or a String, so Java serialization can write the whole object. No
 * serialVersionUID is declared, so one is derived from the class shape, and changing the fields
 * breaks reading of copies serialized earlier.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// HoroscopeModel.java: model class for a horoscope
public class HoroscopeModel implements Serializable {

    // Fixed ID for Horoscope
    @SerializedName("ID")
    private int horoscopeID;

    // English name of Horoscope
    @SerializedName("HoroscopeName")
    private String horoscopeName;

    // Greek name of Horoscope
    @SerializedName("HoroscopeGreekName")
    private String horoscopeGreekName;

    // Date of month for horoscope
    @SerializedName("HoroscopeDate")
    private String horoscopeDate;

    // Description of horoscope in English
    @SerializedName("HoroscopeDescription")
    private String horoscopeDescription;

    // Description of horoscope in Greek
    @SerializedName("HoroscopeGreekDescription")
    private String horoscopeGreekDescription;

    // Horoscope Image ID
    private int resourceID;

    // Default constructor
    public HoroscopeModel() {

    }

    // Custom constructor for model
    public HoroscopeModel(int horoscopeID, String horoscopeName, String horoscopeGreekName, String horoscopeDate, String horoscopeDescription, String horoscopeGreekDescription) {
        // resourceID is not a constructor argument, so it stays 0 until setResourceID is called.
        this.horoscopeID = horoscopeID;
        this.horoscopeName = horoscopeName;
        this.horoscopeGreekName = horoscopeGreekName;
        this.horoscopeDate = horoscopeDate;
        this.horoscopeDescription = horoscopeDescription;
        this.horoscopeGreekDescription = horoscopeGreekDescription;
    }

    // Getters and setters for variables
    public int getHoroscopeID() {
        // horoscopeID comes from the JSON key "ID"; 0 is also what an absent key leaves, so a real
        // id of 0 cannot be told apart from a missing one.
        return horoscopeID;
    }

    public void setHoroscopeID(int horoscopeID) {
        this.horoscopeID = horoscopeID;
    }

    public String getHoroscopeName() {
        return horoscopeName != null ? horoscopeName : "";
    }

    public void setHoroscopeName(String horoscopeName) {
        this.horoscopeName = horoscopeName;
    }

    public String getHoroscopeGreekName() {
        return horoscopeGreekName != null ? horoscopeGreekName : "";
    }

    public void setHoroscopeGreekName(String horoscopeGreekName) {
        this.horoscopeGreekName = horoscopeGreekName;
    }

    public String getHoroscopeDate() {
        return horoscopeDate != null ? horoscopeDate : "";
    }

    public void setHoroscopeDate(String horoscopeDate) {
        this.horoscopeDate = horoscopeDate;
    }

    public String getHoroscopeDescription() {
        return horoscopeDescription != null ? horoscopeDescription : "";
    }

    public void setHoroscopeDescription(String horoscopeDescription) {
        this.horoscopeDescription = horoscopeDescription;
    }

    public String getHoroscopeGreekDescription() {
        return horoscopeGreekDescription != null ? horoscopeGreekDescription : "";
    }

    public void setHoroscopeGreekDescription(String horoscopeGreekDescription) {
        this.horoscopeGreekDescription = horoscopeGreekDescription;
    }

    /**
     * Without a SerializedName annotation, Gson matches this field by its own name, resourceID.
     */
    public int getResourceID() {
        return resourceID;
    }

    public void setResourceID(int resourceID) {
        this.resourceID = resourceID;
    }

}
