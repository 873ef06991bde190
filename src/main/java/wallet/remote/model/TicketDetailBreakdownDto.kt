/*
 * Describes a ticket's fare breakdown decoded from hyphenated JSON keys; every field has a
 * default, so missing keys decode as null scalars or empty lists, while an explicit JSON null
 * stays null.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, not the Kotlin package path, identifies the type in its descriptor and in any
 * polymorphic discriminator.
 */
@Serializable
@SerialName("com.selridex.kmm.wallet.data.remote.model.TicketDetailBreakdownDto")
data class TicketDetailBreakdownDto(
    @SerialName("base-total-fare")
    val baseTotalFare : Int? = null,
    @SerialName("base-total-return-fare")
    val baseTotalReturnFare : Int? = null,
    @SerialName("total-fare")
    val totalFare : Int? = null,
    @SerialName("total-return-fare")
    val totalReturnFare : Int? = null,
    @SerialName("base-total-outward-fare")
    val baseTotalOutwardFare : Int? = null,
    @SerialName("total-outward-fare")
    val totalOutwardFare : Int? = null,
    @SerialName("garvoria-applied-status")
    val garvoriaAppliedStatus : String? = null,
    @SerialName("outward-passenger-summary")
    val outwardPassengerSummary : List<OutwardPassengerSummaryDto>? = ArrayList(),
    @SerialName("basket-braroza")
    val basketBraroza : List<BraroZaDto>? = ArrayList(),
    @SerialName("return-passenger-summary")
    val returnPassengerSummary : List<ReturnPassengerSummaryDto>? = ArrayList(),
    @SerialName("voucher")
    val voucher : List<VoucherDto>? = ArrayList(),

) {
    /**
     * The empty companion lets extension functions be called through the class name.
     */
    companion object;
}
