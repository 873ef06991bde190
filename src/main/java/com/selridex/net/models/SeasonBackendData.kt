package com.selridex.net.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike SingleBackendData, these fields default to false, "" and 0 rather than null, so a missing
 * field cannot be told apart from one sent with that value.
 */
open class SeasonBackendData<T>(@c_2("data") var data: T? = null,
                                @c_2("success") val success: Boolean? = false,
                                @c_2("message") val message: String? = "",
                                @c_2("error") val error: String? = "",
                                @c_2("status-code") val statusCodeApi: Int? = 0) : BaseRefreshResponse()
