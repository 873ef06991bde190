/*
 * Holds a domain, name and platform that Gson maps from same-named JSON keys, and can be passed
 * between Android components as a Parcelable.
 */
package app.checkout

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppRavelin(
    @SerializedName("domain")
    @Expose
    val domain: String,

    @SerializedName("name")
    @Expose
    val name: String,

    @SerializedName("platform")
    @Expose
    val platform: String,
): Parcelable
