/*
 * Turns each upstream error into a delayed signal, which retryWhen uses to resubscribe, with no
 * limit on the number of retries.
 */
package app.retry

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: after each error the source is subscribed again [delaySeconds] later, for as long
 * as the subscription lasts (a polling screen keeps polling through failures).
 */
class RetryHandler(private val delaySeconds: Long) :
    Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * Each error maps to one timer tick, and the returned stream never errors, so no failure ever
     * reaches the subscriber.
     */
    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap { Observable.timer(delaySeconds, TimeUnit.SECONDS) }
}
