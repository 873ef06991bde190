package com.selridex.app.model.search

import com.google.gson.annotations.SerializedName

class Attribution(
    @SerializedName("id")
    val id: String? = null,
)
