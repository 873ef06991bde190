/*
 * Mirrors a JSON reply whose data array holds objects, each with an id and an attributes object
 * carrying the name.
 */
package regions

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/** The bus regions the app serves. */
class BusRegionsResult(
    @SerializedName("data")
    val data: List<BusRegion> = emptyList(),
) : BaseRefreshResponse()

/**
 * One region; its display name sits under attributes.
 */
class BusRegion(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("attributes")
    val attributes: BusRegionAttributes = BusRegionAttributes(),
)

class BusRegionAttributes(
    @SerializedName("name")
    val name: String? = null,
)
