/*
 * One error entry. The code comes from "error-code" or "title" through ErrorCodeTypeAdapter, and
 * the text comes from "description" or "detail", so both body shapes fill it.
 */
package com.selridex.net.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ErrorItem(
    @SerializedName(value = "error-code", alternate = ["title"])
    @JsonAdapter(ErrorCodeTypeAdapter::class)
    val errorCode: FGErrorCode? = null,
    @SerializedName(value = "description", alternate = ["detail"])
    val errorDesc: String? = null,
    @SerializedName("user-friendly")
    val userFriendlyError: UserFriendlyError? = null,
)
