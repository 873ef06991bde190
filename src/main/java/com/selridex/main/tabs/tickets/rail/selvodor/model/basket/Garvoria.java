package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import c30.a_2;
import c30.c_2;

import java.util.List;

/**
 * A garvoria code, its expiry and a list of per-date rules.
 */
public class Garvoria {

    @c_2("code")
    @a_2
    private String code;
    @c_2("expiry-date")
    @a_2
    private String expiryDate;
    /**
     * The list stays null until set or filled from data, so callers must null-check it before
     * iterating.
     */
    @c_2("properties-by-date")
    @a_2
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
