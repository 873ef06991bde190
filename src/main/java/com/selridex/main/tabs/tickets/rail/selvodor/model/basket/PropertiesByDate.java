package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import c30.a_2;
import c30.c_2;

/**
 * Each field maps to a hyphenated key given in its annotation.
 */
public class PropertiesByDate {

    /**
     * This is a String, not a boolean, so callers compare it as text and a missing value leaves it
     * null.
     */
    @c_2("children-allowed-as-adults")
    @a_2
    private String childrenAllowedAsAdults;
    /**
     * Missing int keys leave the Java default of zero, so a max of 0 cannot be told apart from an
     * absent limit.
     */
    @c_2("max-adults")
    @a_2
    private int maxAdults;
    @c_2("max-children")
    @a_2
    private int maxChildren;
    @c_2("max-passengers")
    @a_2
    private int maxPassengers;
    @c_2("min-adults")
    @a_2
    private int minAdults;
    @c_2("min-children")
    @a_2
    private int minChildren;
    @c_2("min-passengers")
    @a_2
    private int minPassengers;
    /**
     * Both dates stay as raw strings, and no date parsing or range check happens here.
     */
    @c_2("wef-date")
    @a_2
    private String wefDate;
    @c_2("weu-date")
    @a_2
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
