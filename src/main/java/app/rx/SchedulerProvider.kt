/*
 * Three schedulers are required; ui and main alias mainThread, and backgroundThread aliases io,
 * unless overridden.
 */
package app.rx

import io.reactivex.Scheduler

/** The Rx schedulers the presenters subscribe and observe on. */
interface SchedulerProvider {
    fun mainThread(): Scheduler
    fun io(): Scheduler
    fun newThread(): Scheduler

    fun ui(): Scheduler = mainThread()
    fun main(): Scheduler = mainThread()
    fun backgroundThread(): Scheduler = io()
}
