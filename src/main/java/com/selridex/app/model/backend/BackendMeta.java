/*
 * Gson model for a "meta" object that wraps a single BackendAttributions under the "attributions"
 * key, with a plain getter and setter.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

public class BackendMeta {

    @SerializedName("attributions")
    private BackendAttributions attributions;

    public BackendAttributions getAttributions() {
        return this.attributions;
    }

    public void setAttributions(BackendAttributions backendAttributions) {
        this.attributions = backendAttributions;
    }
}
