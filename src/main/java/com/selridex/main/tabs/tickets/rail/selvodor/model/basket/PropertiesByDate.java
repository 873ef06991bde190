/*
 * Holds one set of passenger limits read from JSON by Gson: minimum and maximum counts of adults,
 * children and passengers, a children-allowed-as-adults flag kept as a string, and wef and weu
 * dates kept as raw strings. No method checks the limits against each other, so a minimum above
 * its maximum passes through unchanged.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertiesByDate {

    /**
     * Kept as a string rather than a boolean, so its value is whatever text the JSON holds and is
     * not parsed here.
     */
    @SerializedName("children-allowed-as-adults")
    @Expose
    private String childrenAllowedAsAdults;
    /**
     * Each int limit defaults to 0 when its key is missing, so an absent maximum reads as a limit
     * of zero.
     */
    @SerializedName("max-adults")
    @Expose
    private int maxAdults;
    @SerializedName("max-children")
    @Expose
    private int maxChildren;
    @SerializedName("max-passengers")
    @Expose
    private int maxPassengers;
    @SerializedName("min-adults")
    @Expose
    private int minAdults;
    @SerializedName("min-children")
    @Expose
    private int minChildren;
    @SerializedName("min-passengers")
    @Expose
    private int minPassengers;
    /**
     * Garvoria declares its properties-by-date elements as Object, not this type, so Gson does not
     * build this class from that list on its own.
     */
    @SerializedName("wef-date")
    @Expose
    private String wefDate;
    @SerializedName("weu-date")
    @Expose
    private String weuDate;

    public String getChildrenAllowedAsAdults() {
        return childrenAllowedAsAdults;
    }

    public int getMaxAdults() {
        return maxAdults;
    }

    public int getMaxChildren() {
        return maxChildren;
    }

    public int getMaxPassengers() {
        return maxPassengers;
    }

    public int getMinAdults() {
        return minAdults;
    }

    public int getMinChildren() {
        return minChildren;
    }

    public int getMinPassengers() {
        return minPassengers;
    }

    public String getWefDate() {
        return wefDate;
    }

    public String getWeuDate() {
        return weuDate;
    }

    public void setChildrenAllowedAsAdults(String childrenAllowedAsAdults) {
        this.childrenAllowedAsAdults = childrenAllowedAsAdults;
    }

    public void setMaxAdults(int maxAdults) {
        this.maxAdults = maxAdults;
    }

    public void setMaxChildren(int maxChildren) {
        this.maxChildren = maxChildren;
    }

    public void setMaxPassengers(int maxPassengers) {
        this.maxPassengers = maxPassengers;
    }

    public void setMinAdults(int minAdults) {
        this.minAdults = minAdults;
    }

    public void setMinChildren(int minChildren) {
        this.minChildren = minChildren;
    }

    public void setMinPassengers(int minPassengers) {
        this.minPassengers = minPassengers;
    }

    public void setWefDate(String wefDate) {
        this.wefDate = wefDate;
    }

    public void setWeuDate(String weuDate) {
        this.weuDate = weuDate;
    }

}
