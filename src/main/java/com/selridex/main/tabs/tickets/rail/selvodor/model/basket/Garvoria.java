/*
 * Holds one garvoria as read from JSON by Gson: a code, an expiry date kept as a raw string, and a
 * properties-by-date list, with plain getters and setters and no logic of its own.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A garvoria code, its expiry and a list of per-date rules.
 */
public class Garvoria {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("expiry-date")
    @Expose
    private String expiryDate;
    /**
     * The elements are typed as Object, so Gson fills this with generic maps, lists and primitives
     * rather than PropertiesByDate instances. It stays null when the key is absent.
     */
    @SerializedName("properties-by-date")
    @Expose
    private List<Object> propertiesByDate = null;

    public String getCode() {
        return code;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<Object> getPropertiesByDate() {
        return propertiesByDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPropertiesByDate(List<Object> propertiesByDate) {
        this.propertiesByDate = propertiesByDate;
    }

}
