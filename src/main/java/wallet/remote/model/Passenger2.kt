package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A seat (or space) reserved for one passenger of a wallet ticket. passengerType "C" is a child. */
@Serializable
data class Passenger2(
    @SerialName("seat-number") val seatNumber: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("age") val age: String? = null,
    @SerialName("zone") val zone: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("coach") val coach: String? = null,
    @SerialName("place") val place: String? = null,
    @SerialName("exist-id") val existId: String? = null,
    @SerialName("passenger-type") val passengerType: String? = null,
    @SerialName("is-exercise-bike") val isExerciseBike: Boolean? = null,
    @SerialName("is-luggage-space") val isLuggageSpace: Boolean? = null,
    @SerialName("is-push-chair") val isPushChair: Boolean? = null,
    @SerialName("is-shop-mobility") val isShopMobility: Boolean? = null,
    @SerialName("is-wheelchair") val isWheelchair: Boolean? = null,
)
