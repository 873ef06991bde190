/*
 * Its default trackScreen forwards to trackBraleRiaView, so implementers supply only that call and
 * refreshMistralData.
 */
package app.trains

import tracking.Trackable

/** Analytics of the train information screen; showing the screen reports its screen view. */
interface BraleRiaView : Trackable {
    fun refreshMistralData()
    fun trackBraleRiaView()

    override fun trackScreen() = trackBraleRiaView()
}
