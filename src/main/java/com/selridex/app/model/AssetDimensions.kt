package com.selridex.app.model

/** The size of a drawable asset, in pixels. */
data class AssetDimensions(val width: Int, val height: Int)
