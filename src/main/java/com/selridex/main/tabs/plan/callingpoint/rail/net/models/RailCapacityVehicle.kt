/*
 * Gson model of one coach that also implements Carriage, so the train formation can be drawn
 * straight from the response. Every Carriage value is worked out from occupancy and the two class
 * flags, with null meaning the value is unknown. When occupancy is null, there is no drawable and
 * the label falls back to the unknown text.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.net.models

import com.firstgreatwestern.R
import com.google.gson.annotations.SerializedName
import ticket.capacity.Carriage
import ui.state.UiStateBase

/** One coach of a train: how full it is, its classes, facilities and where it goes. */
data class RailCapacityVehicle(
    @SerializedName("occupancy") val occupancy: OccupancyLevel? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("isFirstClass") val isFirstClass: Boolean? = null,
    @SerializedName("isStandardClass") val isStandardClass: Boolean? = null,
    @SerializedName("coachLetter") val coachLetter: String? = null,
    @SerializedName("coachNumber") val coachNumber: Int? = null,
    // The JVM getter is renamed so that getDisplayText() below can implement Carriage's.
    @get:JvmName("displayTextValue") @SerializedName("displayText") val displayText: String? = null,
    @SerializedName("facilities") val facilities: List<RailCapacityFacility>? = null,
    @SerializedName("destination") val destination: RailCapacityDestination? = null,
) : Carriage {

    /**
     * Returns the property through the renamed field getter, so the two JVM methods don't clash.
     */
    override fun getDisplayText(): String? = displayText

    /**
     * False for a coach whose occupancy is missing, such as a power car.
     */
    override fun isOccupancyPresent(): Boolean = occupancy != null

    /** A power car carries no passengers: no occupancy and neither class. */
    override fun isTypePowercar(): Boolean = occupancy == null && isFirstClass != true && isStandardClass != true

    /**
     * Depends only on occupancy; uiStateBase is not read.
     */
    override fun getCapacityDrawable(uiStateBase: UiStateBase?): Int? = when (occupancy) {
        OccupancyLevel.LOW -> R.drawable.carriage_capacity_low
        OccupancyLevel.MEDIUM -> R.drawable.carriage_capacity_medium
        OccupancyLevel.HIGH -> R.drawable.carriage_capacity_high
        null -> null
    }

    /**
     * Always gives a label: null occupancy maps to the unknown text rather than to no text.
     */
    override fun getCapacityText(): Int = when (occupancy) {
        OccupancyLevel.LOW -> R.string.train_information_occupancy_low
        OccupancyLevel.MEDIUM -> R.string.train_information_occupancy_medium
        OccupancyLevel.HIGH -> R.string.train_information_occupancy_high
        null -> R.string.train_information_occupancy_unknown
    }

    /**
     * Only an explicit true counts; false or a missing flag gives no label.
     */
    override fun getFirstClassText(): Int? = if (isFirstClass == true) R.string.carriage_first_class else null
}
