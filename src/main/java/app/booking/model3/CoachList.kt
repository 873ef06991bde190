package app.booking.model3

import com.google.gson.annotations.SerializedName

/**
 * The seat map of a service: the service id and its coaches, empty until loaded.
 */
data class CoachList(
    @SerializedName("service-id")
    val serviceId: String? = null,
    @SerializedName("coaches")
    val coaches: List<CoachInfo> = emptyList()
)
