/*
 * Request body naming the address to delete, serialized by Gson under "id".
 */
package app.account3

import com.google.gson.annotations.SerializedName

data class DeleteAddressRequest(
    @SerializedName("id")
    val id : String?,
)
