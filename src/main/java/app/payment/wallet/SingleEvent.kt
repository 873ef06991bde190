/*
 * Each set value reaches observers at most once: setValue raises a pending flag, and the first
 * wrapped observer that runs clears it.
 */
package app.payment.wallet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that delivers each set value only once, to a single observer.
 */
class SingleEvent<T> : MutableLiveData<T>() {

    private val pendingFlag: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.")
        }

        // The compare-and-set lets only one wrapper deliver each value. A value set while no
        // observer is active stays pending and goes to the next observer that becomes active.
        super.observe(owner, Observer<T> { value ->
            if (pendingFlag.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(t: T?) {
        pendingFlag.set(true)
        super.setValue(t)
    }

}
