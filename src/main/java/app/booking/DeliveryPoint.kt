/*
 * Describes one delivery point from an address lookup, mapped from snake_case JSON keys by Gson.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All building and organisation fields are nullable, while udprn and dps are non-null and kept as
 * text rather than numbers.
 */
data class DeliveryPoint(
    @SerializedName("organisation_name") var organisationName: String?,
    @SerializedName("department_name") var departmentName: String?,
    @SerializedName("po_box_number") var poBoxNumber: String?,
    @SerializedName("building_number") var buildingNumber: String?,
    @SerializedName("sub_building_name") var subBuildingName: String?,
    @SerializedName("building_name") var buildingName: String?,
    @SerializedName("udprn") var udprn: String,
    @SerializedName("dps") var dps: String
) : Serializable
