/*
 * Gson reply holding one widget string, null when the key is absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class ElneTraResponse(
        @SerializedName("widget")
        @get:JvmName("getWidget")
        var widget: String? = null)
