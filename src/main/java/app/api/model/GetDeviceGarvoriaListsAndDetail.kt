/*
 * The braroza list sits inside a data object, and both default to empty, so a reply without them
 * yields no entries.
 */
package app.api.model

import app.garvoria.GarvoriaEntity
import com.google.gson.annotations.SerializedName

/** The reply of DeviceGarvoRiaListsAndDetail: the garvorias held on this device. */
data class GetDeviceGarvoriaListsAndDetail(
    @SerializedName("data") val result: Result = Result()
) {
    data class Result(@SerializedName("braroza") val braroza: List<GarvoriaEntity> = emptyList())
}
