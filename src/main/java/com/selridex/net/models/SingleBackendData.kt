/*
 * Generic Gson envelope like SeasonBackendData, but its fields are mutable, have no error field,
 * and all default to null.
 */
package com.selridex.net.models

import com.google.gson.annotations.SerializedName

open class SingleBackendData<T>(@SerializedName("data") var data: T? = null,
                                @SerializedName("message") var message: String? = null,
                                @SerializedName("success") var success: Boolean? = null,
                                @SerializedName("status-code") var statusCodeApi: Int? = null) : BaseRefreshResponse()
