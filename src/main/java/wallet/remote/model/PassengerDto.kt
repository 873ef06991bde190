/*
 * Describes one passenger by full name, photocard id and age group, each read from a hyphenated
 * key.
 */
package wallet.remote.model

/**
 * The fields are nullable but have no defaults, so with default Json settings each key must be
 * present, though its value may be null.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName(value="com.selridex.kmm.wallet.data.remote.model.PassengerDto")
public data class PassengerDto(@kotlinx.serialization.SerialName(value="full-name") val fullName: String?, @kotlinx.serialization.SerialName(value="photocard-id") val photocardId: String?, @kotlinx.serialization.SerialName(value="age-group") val ageGroup: String?) {
    
    public companion object { }
}
