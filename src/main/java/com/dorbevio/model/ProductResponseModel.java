/*
 * Holds a product response read by Gson, with ProductModel entries under "product_list" and string
 * rows under "values". When a list field is null, its getter returns a new empty list on each
 * call, so items added to that list are not kept in the model.
 */
package com.dorbevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductResponseModel {

    @SerializedName("product_list")
    private ArrayList<ProductModel> productList;
    @SerializedName("values")
    private ArrayList<ArrayList<String>> productValues;

    private Object[] objects;

    public ProductResponseModel(ArrayList<ProductModel> productList, ArrayList<ArrayList<String>> productValues){
        this.productList = productList;
        this.productValues = productValues;
    }

    public ArrayList<ProductModel> getProductList() {
        return productList != null ? productList : new ArrayList<>();
    }

    public void setProductList(ArrayList<ProductModel> productList) {
        this.productList = productList;
    }

    public ArrayList<ArrayList<String>> getProductValues() {
        return productValues != null ? productValues : new ArrayList<>();
    }

    public void setProductValues(ArrayList<ArrayList<String>> productValues) {
        this.productValues = productValues;
    }

    public Object[] getObjects() {
        return objects;
    }

    public void setObjects(Object[] objects) {
        this.objects = objects;
    }
}
