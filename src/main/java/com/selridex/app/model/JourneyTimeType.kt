/*
 * The SerializedName values make Gson write and read "Leaving" and "Arriving" instead of the
 * constant names.
 */
package com.selridex.app.model

import com.google.gson.annotations.SerializedName

/** Whether a journey's time is when it leaves or when it arrives; [title] is the value sent. */
enum class JourneyTimeType(val title: String) {
    @SerializedName("Leaving")
    LEAVING("Leaving"),

    @SerializedName("Arriving")
    ARRIVING("Arriving"),
}
