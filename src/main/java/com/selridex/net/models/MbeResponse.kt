/*
 * Gson model reading the "form-validation-errors" array into ErrorItem values.
 */
package com.selridex.net.models

import com.google.gson.annotations.SerializedName

data class MbeResponse(
    @SerializedName("form-validation-errors")
    val mobileBackendErrors: List<ErrorItem> = listOf()
)
