/*
 * Gives Java callers static access to the Android main-thread scheduler.
 */
package app.ui

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler that view updates run on. */
object UiSchedulers {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
