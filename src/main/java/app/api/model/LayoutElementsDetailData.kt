package app.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One named element of a railcard's layout (a field, a photo, a barcode or a colour) with its
 * value.
 */
data class LayoutElementsDetailData(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("value")
        val value: String? = null
) : Serializable
