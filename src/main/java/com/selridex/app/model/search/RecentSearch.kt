package com.selridex.app.model.search

import com.selridex.app.model.route.RouteResultLocation

/** A journey-planner search: from where to where (stored as JSON with the recent searches). */
data class RecentSearch(
    val origin: RouteResultLocation,
    val destination: RouteResultLocation,
)
