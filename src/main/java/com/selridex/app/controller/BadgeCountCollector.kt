/*
 * Passes on BadgeCountStore's read-only count flow and keeps no state of its own.
 */
package com.selridex.app.controller

import app.injection5.BadgeCountStore
import kotlinx.coroutines.flow.Flow

/** The unread inbox count that the account button's badge shows. */
object BadgeCountCollector {
    fun badgeCountFlow(): Flow<Int> = BadgeCountStore.getReadOnlyCount()
}
