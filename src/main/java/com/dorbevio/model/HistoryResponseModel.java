package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// HistoryResponseModel.java: Custom model class for extracting all data received
// from server
public class HistoryResponseModel {

    // List for all the History items
    @SerializedName("history_list")
    private ArrayList<HistoryModel> historyList;

    // Raw string rows of the History items
    @SerializedName("values")
    private ArrayList<ArrayList<String>> historyValues;

    // Custom constructor for model
    public HistoryResponseModel(ArrayList<HistoryModel> historyList, ArrayList<ArrayList<String>> historyValues) {
        // Gson fills "history_list" and "values" independently, and either may be absent.
        this.historyList = historyList;
        this.historyValues = historyValues;
    }

    // Getter and setter methods for variables
    public ArrayList<HistoryModel> getHistoryList() {
        return historyList != null ? historyList : new ArrayList<>();
    }

    public void setHistoryList(ArrayList<HistoryModel> historyList) {
        this.historyList = historyList;
    }

    public ArrayList<ArrayList<String>> getHistoryValues() {
        // Rows under "values" stay raw strings; nothing here converts them into HistoryModel
        // items. A missing array gives a fresh, unstored empty list.
        return historyValues != null ? historyValues : new ArrayList<>();
    }

    public void setHistoryValues(ArrayList<ArrayList<String>> historyValues) {
        this.historyValues = historyValues;
    }

}
