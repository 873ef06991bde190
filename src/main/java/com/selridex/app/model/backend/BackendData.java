/*
 * Gson fills these private fields by reflection, with attributes parsed as whatever T the using
 * type declares.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a backend response: its id, its type and the payload under "attributes".
 */
public class BackendData<T> {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("attributes")
    private T attributes;
}
