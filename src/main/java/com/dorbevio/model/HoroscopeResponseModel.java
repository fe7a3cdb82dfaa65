/*
 * Adds the "values" rows of strings to the success flag, status code, message and error, which the
 * constructor passes up to DefaultResponseModel.
 */
package com.dorbevio.model;

import com.dorbevio.utilities.sinch.network.DefaultResponseModel;
import com.dorbevio.utilities.sinch.network.ErrorResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HoroscopeResponseModel extends DefaultResponseModel {

    // List for all the daily Horoscopes
    @SerializedName("values")
    private ArrayList<ArrayList<String>> horoscopeList;

    // Constructor
    public HoroscopeResponseModel(boolean success, int statusCode, String message, ErrorResponseModel error, ArrayList<ArrayList<String>> horoscopeList) {
        super(success, statusCode, message, error);
        this.horoscopeList = horoscopeList;
    }

    // Getters and setters
    public ArrayList<ArrayList<String>> getHoroscopeList() {
        // A missing or null "values" gives a new empty list that is not stored in the field.
        return horoscopeList != null ? horoscopeList : new ArrayList<>();
    }

    public void setHoroscopeList(ArrayList<ArrayList<String>> horoscopeList) {
        this.horoscopeList = horoscopeList;
    }

}
