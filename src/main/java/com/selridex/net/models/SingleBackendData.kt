package com.selridex.net.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so absent JSON keys stay distinguishable from false, empty or
 * zero.
 */
open class SingleBackendData<T>(@c_2("data") var data: T? = null,
                                @c_2("message") var message: String? = null,
                                @c_2("success") var success: Boolean? = null,
                                @c_2("status-code") var statusCodeApi: Int? = null) : BaseRefreshResponse()
