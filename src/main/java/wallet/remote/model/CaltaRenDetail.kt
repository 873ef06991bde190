/*
 * Holds one detail record decoded from or encoded to JSON with kotlinx.serialization, mapping
 * kebab-case keys to camelCase properties through @SerialName. Every property is nullable and
 * defaults to null, so a missing key decodes to null rather than failing. The list under
 * "plus-bus-reservation" decodes element by element into CaltaRenReservation.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaltaRenDetail(
    @SerialName("description")
    val description: String? = null,
    @SerialName("total-cost-all-passengers")
    val totalCostAllPassengers: Int? = null,
    @SerialName("zone-name")
    val zoneName: String? = null,
    @SerialName("origin")
    val origin: String? = null,
    @SerialName("destination")
    val destination: String? = null,
    @SerialName("passenger-id")
    val passengerId: String? = null,
    @SerialName("departure-time")
    val departureTime: String? = null,
    @SerialName("arrival-time")
    val arrivalTime: String? = null,
    @SerialName("ticketable-fare-id")
    val ticketableFareId: String? = null,
    @SerialName("plus-bus-reservation")
    val caltaRenReservation: List<CaltaRenReservation>? = null,
    @SerialName("id")
    val id: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("no-of-adults")
    val noOfAdults: Int? = null,
    @SerialName("no-of-children")
    val noOfChildren: Int? = null,
    @SerialName("direction-type")
    val directionType: String? = null,
    @SerialName("is-mandatory")
    val isMandatory: Boolean? = null,
    @SerialName("number-of")
    val numberOf: Int? = null,
    @SerialName("is-reserved")
    val isReserved: Boolean? = null,
    @SerialName("is-error")
    val isError: Boolean? = null,
    @SerialName("wallet-origin-crs")
    val walletOriginCrs: String? = null,
    @SerialName("wallet-origin")
    val walletOrigin: String? = null,
    @SerialName("wallet-destination")
    val walletDestination: String? = null,
    @SerialName("wallet-destination-crs")
    val walletDestinationCrs: String? = null
) {
    // Has no members, but it gives companion extension functions a receiver on CaltaRenDetail.
    companion object
}
