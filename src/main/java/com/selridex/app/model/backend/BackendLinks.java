/*
 * Gson fills the private self field by reflection from the "self" key.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

/**
 * The "links" object of a backend response: the address of the resource itself.
 */
public class BackendLinks {

    @SerializedName("self")
    private String self;
}
