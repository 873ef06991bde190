package c40

import timber.log.Timber

/** Reports a fault of the app's own making (a screen opened without what it needs) to the log. */
object a_2 {

    @JvmStatic
    fun a(message: String) = Timber.w(message)
}
