package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A notice about a service (state or alert text), with a link when it has one. */
@Parcelize
data class Message(
    @SerializedName("message-text") var messageText: String? = null,
    @SerializedName("link-url") var linkUrl: String? = null,
) : Parcelable
