/*
 * Switches tabs by a plain string, so callers must pass those exact names.
 */
package common

/** Opens a bottom-bar tab by its name ("plan", "tickets", "info", "settings"). */
interface TabRouter {
    fun selectTab(tab: String)
}
