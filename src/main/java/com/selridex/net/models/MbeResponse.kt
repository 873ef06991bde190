package com.selridex.net.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults to an empty list, so a response without validation errors never yields null here.
 */
data class MbeResponse(
    @c_2("form-validation-errors")
    val mobileBackendErrors: List<ErrorItem> = listOf()
)
