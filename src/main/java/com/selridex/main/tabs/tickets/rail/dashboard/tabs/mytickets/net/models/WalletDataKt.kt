/*
 * Converts WalletData to and from JSON through JsonUtils; parsing then runs updateAmendedInfo on
 * the attributes when the result and its attributes are both non-null.
 */
@file:JvmName("WalletDataKt")

package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import app.util2.JsonUtils

fun WalletData.toSecureString(): String? =
    JsonUtils.toJson(this)

fun String.toWalletData(): WalletData? =
    JsonUtils.fromJson(this, WalletData::class.java).apply { this?.attributes?.updateAmendedInfo() }
