/*
 * Carries rows of strings that Gson reads from the JSON key "values". When the field is null the
 * getter returns a new empty list that is not stored, so adding items to that list leaves the
 * model unchanged.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CallModeResponseModel {

    // List of call modes
    @SerializedName("values")
    private ArrayList<ArrayList<String>> callModeList;

    // Constructor
    public CallModeResponseModel(ArrayList<ArrayList<String>> callModeList) {
        this.callModeList = callModeList;
    }

    // Getters and setters
    public ArrayList<ArrayList<String>> getCallModeList() {
        return callModeList != null ? callModeList : new ArrayList<>();
    }

    public void setCallModeList(ArrayList<ArrayList<String>> callModeList) {
        this.callModeList = callModeList;
    }

}
