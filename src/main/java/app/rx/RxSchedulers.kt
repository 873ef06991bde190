/*
 * Maps each SchedulerProvider call to an RxJava scheduler: the Android main thread, the shared I/O
 * pool, or a new thread per unit of work.
 */
package app.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxSchedulers : SchedulerProvider {
    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    override fun io(): Scheduler = Schedulers.io()
    override fun newThread(): Scheduler = Schedulers.newThread()
}
