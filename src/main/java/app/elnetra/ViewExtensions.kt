/*
 * Shorthand extensions that switch a view between visible and gone.
 */
package app.elnetra

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
