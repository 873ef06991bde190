/*
 * Gson model for an error body with detail, instance, status, title and type fields.
 */
package com.selridex.net.models

import com.google.gson.annotations.SerializedName

data class ErrorDetails(
    @SerializedName("detail")
    val detail: String,
    @SerializedName("instance")
    val instance: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
)
