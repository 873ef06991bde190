/*
 * Parses a fare class name leniently, falling back to the lowest class.
 */
package com.selridex.app.provider.model

/** The classes of travel a fare can be for, lowest first. */
enum class FareClassType {
    STANDARD,
    STANDARD_PREMIUM,
    FIRST_CLASS,
}

/**
 * Reads a class from its config or stored name ("STANDARD", "standard-premium", "First Class");
 * an unknown or blank name gives STANDARD.
 */
fun String?.toFareClassType(): FareClassType {
    // A null name stays null here; uppercase() ignores the device locale, so " first-class "
    // becomes "FIRST_CLASS" on any device.
    val key = this?.trim()?.uppercase()?.replace('-', '_')?.replace(' ', '_')
    return FareClassType.values().firstOrNull { it.name == key } ?: FareClassType.STANDARD
}
