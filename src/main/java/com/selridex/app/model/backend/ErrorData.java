/*
 * Gson model that holds the list parsed from a response's "errors" key.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorData {

    @SerializedName("errors")
    public List<ErrorDetails> errors;

}
