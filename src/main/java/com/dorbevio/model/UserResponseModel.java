/*
 * Wraps a user response, with a UserModel under "user_info" and an int under "row_id". When the
 * field is null, getUserModel returns a new empty UserModel, so changes made to that returned
 * object are not kept.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

public class UserResponseModel {

    @SerializedName("user_info")
    private UserModel userModel;
    @SerializedName("row_id")
    private int rowID;

    public UserResponseModel(UserModel userModel){
        this.userModel = userModel;
    }

    public UserModel getUserModel() {
        return userModel != null ? userModel : new UserModel();
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }
}
