/*
 * Keeps AppHelper.currentContext pointing at the context of the most recently resumed fragment of
 * each manager passed to install.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util3.AppHelper

/**
 * Prepares a fragment manager before its fragments (restored ones included) are created: whichever
 * of its fragments is resumed becomes the app's current context for dialogs and navigation.
 */
object FragmentManagerSetup {

    private val currentContextTracker = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // A fragment without a context leaves the previous value in place.
            f.context?.let { AppHelper.currentContext = it }
        }
    }

    @JvmStatic
    fun install(fragmentManager: FragmentManager) {
        // Removing first makes install idempotent: calling it twice on one manager still registers
        // the tracker once. The false flag limits the tracker to that manager's own fragments, not
        // their children.
        fragmentManager.unregisterFragmentLifecycleCallbacks(currentContextTracker)
        fragmentManager.registerFragmentLifecycleCallbacks(currentContextTracker, false)
    }
}
