/*
 * Static accessor, callable from Java as AppSchedulers.ioScheduler(), that returns RxJava's shared
 * io scheduler.
 */
package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler that network and disk work runs on. */
object AppSchedulers {
    @JvmStatic
    fun ioScheduler(): Scheduler = Schedulers.io()
}
