/*
 * Turns each setup path into one analytics event under a fixed category.
 */
package com.selridex.app.persistence.analytics

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent

/**
 * Reports how the secure preferences were set up at start: a new user, a user whose encrypted
 * file already exists, or a finished migration from the legacy file.
 */
class PersistenceAnalyticsImpl(private val analytics: AnalyticsTracker) : PersistenceAnalytics {

    /**
     * Sends the same string as both action and label, so reports can group by either one.
     */
    private fun track(action: String) {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Preferences migration")
                .action(action)
                .label(action)
                .build()
        )
    }

    /**
     * Each path sends its own fixed action; changing a string changes how that path shows up in
     * reports.
     */
    override fun trackPreferencesMigrationNewUser() = track("new_user")

    override fun trackPreferencesMigrationExitingUser() = track("existing_user")

    override fun trackPreferencesMigrationSuccess() = track("migration_success")
}
