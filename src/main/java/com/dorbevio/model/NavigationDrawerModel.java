/*
 * Holds one drawer entry: a label, an int image value and two flags, all set through the
 * constructor or the setters; nothing here reads JSON. getNavName returns an empty string for a
 * null label.
 */
package com.dorbevio.model;

// NavigationDrawerModel.java: model class for the navigation drawer items
public class NavigationDrawerModel {
    // Navigation Item Variables
    private String navName;
    private int navImage;
    /**
     * isActive and isSelected are independent; setting one does not change the other, and the
     * class does not keep selection unique across entries.
     */
    private boolean isActive;
    private boolean isSelected;

    // Constructor
    public NavigationDrawerModel(String navName, int navImage, boolean isActive, boolean isSelected) {
        this.navName = navName;
        this.navImage = navImage;
        this.isActive = isActive;
        this.isSelected = isSelected;
    }

    // Getters and Setters
    public String getNavName() {
        return navName != null ? navName : "";
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public int getNavImage() {
        return navImage;
    }

    public void setNavImage(int navImage) {
        this.navImage = navImage;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
