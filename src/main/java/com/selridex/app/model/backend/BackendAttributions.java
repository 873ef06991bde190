/*
 * Gson model that holds one serialized "id" string, set through the constructor and read through
 * getId.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

public class BackendAttributions {

    @SerializedName("id")
    private String id;

    public BackendAttributions(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
