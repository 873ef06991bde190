package app.booking

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * Unlike the booking models, these fields are non-null, so a response missing any of them cannot
 * map cleanly. Serializable lets it be passed whole between screens.
 */
data class Thoroughfare(
    @c_2("delivery_points") val deliveryPoints: ArrayList<DeliveryPoint>,
    @c_2("delivery_point_count") val deliveryPointCount: Int,
    @c_2("dependent_thoroughfare_name") val dependentThoroughfareName: String,
    @c_2("dependent_thoroughfare_descriptor") val dependentThoroughfareDescriptor: String,
    @c_2("thoroughfare_name") val thoroughfareName: String,
    @c_2("thoroughfare_descriptor") val thoroughfareDescriptor: String,
) : Serializable
