/*
 * Holds the details of one promoted app as a plain mutable bean. The annotations tell Gson to map
 * the JSON keys "image" and "package" onto imageURL and packageName, while the other fields use
 * their own names. Each getter returns the stored value as it is, which is null when the key was
 * absent.
 */
package com.cyletec.autopromo.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppInfo {

    private String title;
    private String description;
    private ArrayList<String> screenshots;
    @SerializedName("image")
    private String imageURL;
    @SerializedName("package")
    private String packageName;
    /**
     * The annotation repeats the field's own name, so the mapping is the same as without it.
     */
    @SerializedName("promoURL")
    private String promoURL;

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPromoURL() {
        return promoURL;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this object.
     */
    public ArrayList<String> getScreenshots() {
        return screenshots;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPromoURL(String promoURL) {
        this.promoURL = promoURL;
    }

    public void setScreenshots(ArrayList<String> screenshots) {
        this.screenshots = screenshots;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
