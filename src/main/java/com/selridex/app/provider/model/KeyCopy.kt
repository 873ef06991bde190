package com.selridex.app.provider.model

import com.google.gson.annotations.SerializedName

/** A text (copy) from remote config, by the key it is shown for. */
data class KeyCopy(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("copy")
    val copy: String? = null,
)
