package app.account3

import c30.SerializedName

/**
 * Request body naming the address to delete by its id.
 */
data class DeleteAddressRequest(
    @SerializedName("id")
    val id : String?,
)
