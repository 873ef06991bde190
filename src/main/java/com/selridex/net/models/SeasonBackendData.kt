/*
 * Generic Gson envelope holding a payload in data, plus success, message, error and "status-code"
 * fields, and extending BaseRefreshResponse. Non-payload fields default to false, an empty string
 * or zero.
 */
package com.selridex.net.models

import com.google.gson.annotations.SerializedName

open class SeasonBackendData<T>(@SerializedName("data") var data: T? = null,
                                @SerializedName("success") val success: Boolean? = false,
                                @SerializedName("message") val message: String? = "",
                                @SerializedName("error") val error: String? = "",
                                @SerializedName("status-code") val statusCodeApi: Int? = 0) : BaseRefreshResponse()
