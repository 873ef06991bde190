/*
 * Both lists start empty and are filled in place by the code that builds the result.
 */
package com.selridex.app.model.business

/** Locations found by a search, with the ids of the providers to credit for them. */
class FirstGroupLocationResult {
    val firstGroupLocations: MutableList<FirstGroupLocation> = mutableListOf()
    val providers: MutableList<String> = mutableListOf()
}
