package coroutine.intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static entry points that forward unchanged to CoroutineIntrinsicsJvm or
 * CoroutineIntrinsicsInternal.
 */
public final class CoroutineIntrinsics extends CoroutineIntrinsicsInternal {
    public static Continuation createCoroutine(Function1 block, Continuation completion) {
        // The coroutine is created unintercepted. Pass it through intercepted() if it should
        // resume on its dispatcher.
        return CoroutineIntrinsicsJvm.createCoroutineUnintercepted(block, completion);
    }

    public static Continuation createCoroutineWithReceiver(Function2 block, Object receiver, Continuation completion) {
        return CoroutineIntrinsicsJvm.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static Object getSuspendedMarker() {
        return CoroutineIntrinsicsInternal.getSuspendedMarker();
    }

    public static Continuation intercepted(Continuation completion) {
        return CoroutineIntrinsicsJvm.intercepted(completion);
    }

    /**
     * May return the suspended marker instead of a result, so callers must check for it.
     */
    public static Object startCoroutineUninterceptedOrReturn(Function3 block, Object receiver, Object param, Continuation completion) {
        return CoroutineIntrinsicsJvm.startCoroutineUninterceptedOrReturn(block, receiver, param, completion);
    }
}
