/*
 * Adds one abstract hook to the app's base fragment, so every subclass must say which delegate, if
 * any, it hands work to.
 */
package base

import delegate.FragmentDelegate

/**
 * The app's base fragment (injection in onCreate, sign-in, browser) for screens that may hand
 * part of their work to a delegate; a screen without one answers null.
 */
abstract class BaseFragment : com.selridex.app.controller.BaseFragment() {

    abstract fun getFragmentDelegate(): FragmentDelegate?
}
