package com.selridex.app.model.carparking

import com.google.gson.annotations.SerializedName

/** A tariff row: how long a car stays and what it costs. */
class CarParkRate(
    @SerializedName("duration")
    val duration: String = "",
    @SerializedName("price")
    val price: String = "",
)
