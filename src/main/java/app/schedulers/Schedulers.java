package app.schedulers;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import n70.m_2;
import n70.n_2;

/**
 * Holds the shared scheduler instances; the public getters pass each one through s70.a_2 before
 * returning it.
 */
public final class Schedulers {
    /**
     * Each Callable reads its scheduler from a holder class. The holder is only loaded, and its
     * scheduler only created, when that callable is first called.
     */
    static final Scheduler singleScheduler = s70.a_2.h(new SingleCallable());
    static final Scheduler computationScheduler = s70.a_2.e(new ComputationCallable());
    static final Scheduler ioScheduler = s70.a_2.f(new IoCallable());
    /**
     * Taken directly from n_2.a(), with no holder or Callable.
     */
    static final Scheduler trampolineScheduler = n_2.a();
    static final Scheduler newThreadScheduler = s70.a_2.g(new NewThreadCallable());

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
        static final Scheduler scheduler = new n70.b_2();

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

    /**
     * Its scheduler is created only when IoHolder is first accessed.
     */
    static final class IoHolder {
        static final Scheduler scheduler = new n70.d_2();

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

    /**
     * Its scheduler is created only when NewThreadHolder is first accessed.
     */
    static final class NewThreadHolder {
        static final Scheduler scheduler = new n70.e_2();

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

    /**
     * Its scheduler is created only when SingleHolder is first accessed.
     */
    static final class SingleHolder {
        static final Scheduler scheduler = new m_2();

        SingleHolder() {
        }
    }

    /**
     * Each call returns whatever s70.a_2.o gives back for the shared instance.
     */
    public static Scheduler computationScheduler() {
        return s70.a_2.o(computationScheduler);
    }

    public static Scheduler ioScheduler() {
        return s70.a_2.q(ioScheduler);
    }

    public static Scheduler newThreadScheduler() {
        return s70.a_2.r(newThreadScheduler);
    }
}
