/*
 * Gson reads one car park's JSON into these classes: the result holds a data object, and its
 * attributes carry the car park's fields. Every property has a default, so a key the response
 * leaves out keeps that default instead of failing the parse.
 */
package com.selridex.app.model.carparking

import com.google.gson.annotations.SerializedName

/** One car park's details: spaces, live occupancy where counted, tariffs, address and position. */
class CarParkInfoResult(
    @SerializedName("data")
    val data: CarParkInfoData = CarParkInfoData(),
)

/**
 * The id is kept as a string here, while search results read a car park's id as an Int (siteId).
 */
class CarParkInfoData(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("attributes")
    val attributes: CarParkInfo = CarParkInfo(),
)

/**
 * Only occupancy and further-information are nullable. Every count defaults to zero and rates
 * defaults to an empty list.
 */
class CarParkInfo(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lng")
    val lng: Double = 0.0,
    @SerializedName("total-spaces")
    val totalSpaces: Int = 0,
    @SerializedName("blue-badge-spaces")
    val blueBadgeSpaces: Int = 0,
    @SerializedName("ev-charging-spaces")
    val evChargingSpaces: Int = 0,
    @SerializedName("occupancy")
    val occupancy: CarParkOccupancy? = null,
    @SerializedName("rates")
    val rates: List<CarParkRate> = emptyList(),
    @SerializedName("further-information")
    val furtherInformation: String? = null,
)

/**
 * It is present only when the car park is counted. Each of its three values defaults to zero if
 * its key is absent.
 */
class CarParkOccupancy(
    @SerializedName("available")
    val available: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("counted-at")
    val countedAt: Long = 0,
)
