/*
 * Maps each brand flavour to the lower-case string of its flavour field, so a flavour is matched
 * by that string.
 */
package com.selridex.app.model

/** The build flavours of the app, by the name a build's flavour field carries. */
enum class FlavourName(val value: String) {
    GREAT_WESTERN_RAILWAY("greatwesternrailway"),
    SOUTH_WESTERN_RAILWAY("southwesternrailway"),
    TRANSPENNINE_EXPRESS("transpennineexpress"),
    HULL_TRAINS("hulltrains"),
    EAST_COAST_TRAINS("eastcoasttrains"),
    AVANTI_WEST_COAST("avantiwestcoast"),
    FIRST_BUS("firstbus"),
}
