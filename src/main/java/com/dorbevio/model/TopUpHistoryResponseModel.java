/*
 * Wraps a top-up history response for Gson, with TopUpHistoryModel entries under
 * "top_up_history_list" and string rows under "values". When a field is null, its getter returns a
 * new empty list, so anything added to that list is lost; call the setter to store a list.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopUpHistoryResponseModel {

    @SerializedName("top_up_history_list")
    private ArrayList<TopUpHistoryModel> topUpHistoryList;
    /**
     * Each inner list is one row of strings, and nothing here ties a row's length or order to the
     * entries of topUpHistoryList.
     */
    @SerializedName("values")
    private ArrayList<ArrayList<String>> topUpHistoryValues;

    public TopUpHistoryResponseModel(ArrayList<TopUpHistoryModel> topUpHistoryList, ArrayList<ArrayList<String>> topUpHistoryValues){
        this.topUpHistoryList = topUpHistoryList;
        this.topUpHistoryValues = topUpHistoryValues;
    }

    public ArrayList<TopUpHistoryModel> getTopUpHistoryList() {
        return topUpHistoryList != null ? topUpHistoryList : new ArrayList<>();
    }

    public void setTopUpHistoryList(ArrayList<TopUpHistoryModel> topUpHistoryList) {
        this.topUpHistoryList = topUpHistoryList;
    }

    public ArrayList<ArrayList<String>> getTopUpHistoryValues() {
        return topUpHistoryValues != null ? topUpHistoryValues : new ArrayList<>();
    }

    public void setTopUpHistoryValues(ArrayList<ArrayList<String>> topUpHistoryValues) {
        this.topUpHistoryValues = topUpHistoryValues;
    }
}
