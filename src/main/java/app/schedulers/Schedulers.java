/*
 * Holds one shared RxJava scheduler of each kind: single, computation, io, trampoline and new
 * thread. At class load, each of the four init calls receives a Callable whose call reads a holder
 * class's static field. A default scheduler is therefore built only when RxJavaPlugins invokes
 * that Callable, and not at all if an init handler supplies its own. The public getters for
 * computation, io and new thread pass the stored instance through the matching on-hook on every
 * call, so hooks installed later still apply.
 */
package app.schedulers;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

/**
 * Holds the shared scheduler instances; the public getters pass each one through io.reactivex.plugins.RxJavaPlugins before
 * returning it.
 */
public final class Schedulers {
    static final Scheduler singleScheduler = io.reactivex.plugins.RxJavaPlugins.initSingleScheduler(new SingleCallable());
    static final Scheduler computationScheduler = io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(new ComputationCallable());
    static final Scheduler ioScheduler = io.reactivex.plugins.RxJavaPlugins.initIoScheduler(new IoCallable());
    /**
     * Taken directly from TrampolineScheduler.instance(), with no holder or Callable.
     */
    static final Scheduler trampolineScheduler = TrampolineScheduler.instance();
    static final Scheduler newThreadScheduler = io.reactivex.plugins.RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

    /**
     * Handed to initComputationScheduler so the default can be built on demand. call always
     * returns the holder's one instance, so repeated calls give the same scheduler.
     */
    static final class ComputationCallable implements Callable<Scheduler> {
        ComputationCallable() {
        }

        @Override
        public Scheduler call() {
            return ComputationHolder.scheduler;
        }
    }

    // Lazily created default instance, loaded on first access to the holder.
    static final class ComputationHolder {
        /**
         * The JVM loads ComputationHolder only when this field is first read inside
         * ComputationCallable.call. Class initialisation rules then build the scheduler exactly
         * once, even under concurrent first reads.
         */
        static final Scheduler scheduler = new io.reactivex.internal.schedulers.ComputationScheduler();

        ComputationHolder() {
        }
    }

    static final class IoCallable implements Callable<Scheduler> {
        IoCallable() {
        }

        @Override
        public Scheduler call() {
            return IoHolder.scheduler;
        }
    }

    static final class IoHolder {
        /**
         * Uses the same lazy holder pattern as ComputationHolder, reached only through
         * IoCallable.call.
         */
        static final Scheduler scheduler = new io.reactivex.internal.schedulers.IoScheduler();

        IoHolder() {
        }
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        NewThreadCallable() {
        }

        @Override
        public Scheduler call() {
            return NewThreadHolder.scheduler;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler scheduler = new io.reactivex.internal.schedulers.NewThreadScheduler();

        NewThreadHolder() {
        }
    }

    static final class SingleCallable implements Callable<Scheduler> {
        SingleCallable() {
        }

        @Override
        public Scheduler call() {
            return SingleHolder.scheduler;
        }
    }

    static final class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();

        SingleHolder() {
        }
    }

    /**
     * Each call returns whatever io.reactivex.plugins.RxJavaPlugins.onXxxScheduler gives back for the shared instance.
     */
    public static Scheduler computationScheduler() {
        return io.reactivex.plugins.RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler ioScheduler() {
        // The stored field is read on each call, and an onIoScheduler handler may return a
        // different scheduler. With no handler set, the stored instance itself comes back.
        return io.reactivex.plugins.RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler newThreadScheduler() {
        return io.reactivex.plugins.RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }
}
