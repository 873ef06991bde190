/*
 * Lets start-up code report which of three preference setup paths it took, one call per path.
 */
package com.selridex.app.persistence.analytics

/** How the secure preferences were set up when the app started. */
interface PersistenceAnalytics {
    fun trackPreferencesMigrationNewUser()
    fun trackPreferencesMigrationExitingUser()
    fun trackPreferencesMigrationSuccess()
}
