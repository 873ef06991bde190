/*
 * Parcelize generates the parcel code, and id stays null when its key is absent.
 */
package com.selridex.app.model.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Attribution(
    @SerializedName("id")
    val id: String? = null,
) : Parcelable
