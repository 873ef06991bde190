/*
 * Pairs a booking reference with an ipe instance id, serialized under the hyphenated keys given in
 * each field's SerialName.
 */
package wallet.remote.model

/**
 * Neither field has a default, so decoding needs both keys.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName(value="com.selridex.kmm.wallet.data.remote.model.LoadedTicketInputDto")
public data class LoadedTicketInputDto(@kotlinx.serialization.SerialName(value="booking-reference") val bookingReference: String, @kotlinx.serialization.SerialName(value="ipe-instance-id") val ipeInstanceId: String) {
    
    public companion object { }
}
