package app.util.io;

import java.io.Closeable;

public final class CloseUtils {
    /**
     * Closes without throwing when a cause is given: a close failure is added as suppressed to
     * that cause. With no cause, close failures propagate unchanged.
     */
    public static final void closeQuietly(Closeable $this$closeQuietly, Throwable cause) {
        try {
            if ($this$closeQuietly != null) {
                if (cause == null) {
                    $this$closeQuietly.close();
                    return;
                }
                try {
                    $this$closeQuietly.close();
                } catch (Throwable th) {
                    cause.addSuppressed(th);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so checked exceptions pass through
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
