/*
 * Maps a JSON code, name and applied flag onto a Parcelable Gson model.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a required non-null constructor argument with no default, so Kotlin callers must
 * pass all three.
 */
@Parcelize
data class BasketGarvoRia(@Expose
                          @SerializedName("code")
                          var code: String,
                          @Expose
                          @SerializedName("name")
                          var name: String,
                          @Expose
                          @SerializedName("applied")
                          var applied: Boolean) : Parcelable
