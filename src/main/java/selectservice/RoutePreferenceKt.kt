/*
 * Returns the RoutePreference whose label equals this string, or null when no label matches.
 */
package selectservice

fun String.fromLabel(): RoutePreference? = RoutePreference.values().firstOrNull { it.label == this }
