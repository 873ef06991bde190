/*
 * Null-guard and keyboard helpers. withActivityAndView yields the non-null pair that hideKeyboard
 * needs.
 */
package helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Runs block only while the screen has both its activity and its view; else returns null. */
inline fun <R> withActivityAndView(activity: Activity?, view: View?, block: (Activity, View) -> R): R? =
    if (activity != null && view != null) block(activity, view) else null

/** Closes the soft keyboard that the given view's window shows. */
fun hideKeyboard(activity: Activity, view: View) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // A missing or unexpected service makes this a no-op. Flags 0 hides the keyboard with no
    // condition.
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
