/*
 * Callback contract receiving the dismissed guide's content view and the tap flag.
 */
package app.guide.listener

import android.view.View

/** Hears that a guide went away, and whether the user tapped it away. */
interface GuideListener {
    fun onGuideDismissed(view: View, isUserTapped: Boolean)
}
