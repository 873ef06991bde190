package app.booking.model3

import com.google.gson.annotations.SerializedName as c_2

/**
 * The seat map of a service: the service id and its coaches, empty until loaded.
 */
data class CoachList(
    @c_2("service-id")
    val serviceId: String? = null,
    @c_2("coaches")
    val coaches: List<CoachInfo> = emptyList()
)
