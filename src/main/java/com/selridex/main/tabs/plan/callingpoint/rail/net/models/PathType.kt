/*
 * PathView fills the marker for all three kinds; only the origin starts its line at the marker.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.net.models

/** How a calling point sits on the drawn route line; the boarding kinds mark where the traveller gets on. */
enum class PathType {
    ORIGIN_BOARDING_POINT,
    INTERMEDIATE_BOARDING_POINT,
    INTERMEDIATE_CHANGE_BOARDING_POINT,
}
