/*
 * Closes a resource without losing an earlier exception, as try-with-resources does.
 */
package app.util.io;

import java.io.Closeable;

public final class CloseUtils {
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no pending cause, a close failure propagates unchanged; with one, it is
                // attached to the cause as suppressed so the original stays primary.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable suppressed) {
                    cause.addSuppressed(suppressed);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so any throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
