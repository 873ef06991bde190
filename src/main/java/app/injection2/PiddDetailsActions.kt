/*
 * Holds the detail screen's back and done callbacks, both defaulting to no-ops.
 */
package app.injection2

data class PiddDetailsActions(
    val onBackPressed: () -> Unit = {},
    val onDonePressed: () -> Unit = {}
)
