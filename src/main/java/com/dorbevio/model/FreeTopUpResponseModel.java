package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// FreeTopUpResponseModel.java: model to hold the server response
// regarding the list of all the Free TopUps
public class FreeTopUpResponseModel {

    // List to hold all the TopUps received from server
    @SerializedName("values")
    private ArrayList<ArrayList<String>> freeTopUpList;

    // Constructor
    public FreeTopUpResponseModel(ArrayList<ArrayList<String>> freeTopUpList) {
        this.freeTopUpList = freeTopUpList;
    }

    // Getters and setters
    public ArrayList<ArrayList<String>> getFreeTopUpList() {
        // Returns a new empty list when "values" was absent; that list is not stored, so adding to
        // it has no lasting effect.
        return freeTopUpList != null ? freeTopUpList : new ArrayList<>();
    }

    public void setFreeTopUpList(ArrayList<ArrayList<String>> freeTopUpList) {
        this.freeTopUpList = freeTopUpList;
    }

}
