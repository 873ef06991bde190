/*
 * Hands the activity's support fragment manager to FragmentManagerSetup.install in one call.
 */
package t60

import androidx.fragment.app.FragmentActivity
import navigation.FragmentManagerSetup

/** Readies an activity's fragment manager so that its resumed screens become the app's current context. */
object ActivityHelper {
    fun setUp(activity: FragmentActivity) {
        FragmentManagerSetup.install(activity.supportFragmentManager)
    }
}
