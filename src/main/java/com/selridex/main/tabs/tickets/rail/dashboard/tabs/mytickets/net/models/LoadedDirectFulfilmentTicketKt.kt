/*
 * Converts between a JSON string and a String-keyed map of LoadedDirectFulfilmentTicket through
 * JsonUtils; @file:JvmName fixes the Java class name for these functions.
 */
@file:JvmName("LoadedDirectFulfilmentTicketKt")

package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.reflect.TypeToken
import app.util2.JsonUtils

fun String.toLoadedTicketMap(): HashMap<String, LoadedDirectFulfilmentTicket> {
    // The anonymous TypeToken subclass keeps the generic key and value types, which a plain
    // HashMap class reference would lose to erasure.
    val collectionType = object : TypeToken<HashMap<String, LoadedDirectFulfilmentTicket>>() {}.type
    // A null parse result becomes an empty map, so callers never receive null.
    return JsonUtils.fromJsonWithType(this, collectionType) ?: HashMap()
}

fun HashMap<String, LoadedDirectFulfilmentTicket>.toSecureString(): String? {
    return JsonUtils.toJson(this)
}
