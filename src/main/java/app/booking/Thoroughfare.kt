/*
 * Holds one street record parsed by Gson: its own and dependent names with descriptors, its
 * delivery points and their count.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Gson does not enforce Kotlin's non-null types, so a key absent from the JSON still leaves null
 * here.
 */
data class Thoroughfare(
    @SerializedName("delivery_points") val deliveryPoints: ArrayList<DeliveryPoint>,
    @SerializedName("delivery_point_count") val deliveryPointCount: Int,
    @SerializedName("dependent_thoroughfare_name") val dependentThoroughfareName: String,
    @SerializedName("dependent_thoroughfare_descriptor") val dependentThoroughfareDescriptor: String,
    @SerializedName("thoroughfare_name") val thoroughfareName: String,
    @SerializedName("thoroughfare_descriptor") val thoroughfareDescriptor: String,
) : Serializable
