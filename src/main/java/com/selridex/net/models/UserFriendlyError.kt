/*
 * Mutable holder for error code, title and detail, each defaulting to null.
 */
package com.selridex.net.models

data class UserFriendlyError(
    var code: String? = null,
    var title: String? = null,
    var detail: String? = null
)
