/*
 * Supplies the current wall-clock time as epoch milliseconds for time-based checks.
 */
package kmm.config

import kotlinx.datetime.Clock

/** The current time in epoch milliseconds; open so that tests can hand in a fixed clock. */
open class CurrentTimeProvider {
    open fun now(): Long = Clock.System.now().toEpochMilliseconds()
}
