/*
 * Writes tagged debug messages to the Android log, gated by a switch read once from a system
 * property when the class loads. Both methods take a caller class, used as the log tag, and a
 * numeric level, and share the same prefix and switch. Only level 1 reaches Log.i, and
 * logThrowable also passes the throwable so its stack trace is logged.
 */
package app.debug;

import android.util.Log;

/**
 * Debug logging, active only when the magnes.debug.mode system property is set.
 * Only level 1 is written to the log; the other levels build the message and discard it.
 */
@SuppressWarnings("ALL")
public final class DebugLog {

    /**
     * Boolean.valueOf yields true only for the text true in any letter case, so any other value or
     * a missing property leaves logging off; the property is never read again.
     */
    private static boolean debugEnabled = Boolean.valueOf(
            System.getProperty("magnes.debug.mode", Boolean.FALSE.toString()));

    public static void log(Class<?> clazz, int level, String message) {
        if (!debugEnabled) {
            return;
        }
        // Levels outside 0 to 3 match no case and write nothing.
        switch (level) {
            case 0:
                clazz.getSimpleName();
                new StringBuilder().append("****MAGNES DEBUGGING MESSAGE**** : ").append(message);
                break;
            case 1:
                Log.i(clazz.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + message);
                break;
            case 2:
                clazz.getSimpleName();
                new StringBuilder().append("****MAGNES DEBUGGING MESSAGE**** : ").append(message);
                break;
            case 3:
                if (debugEnabled) {
                    clazz.getSimpleName();
                    new StringBuilder().append("****MAGNES DEBUGGING MESSAGE**** : ").append(message);
                }
                break;
        }
    }

    public static void logThrowable(Class<?> clazz, int level, Throwable message) {
        if (!debugEnabled) {
            return;
        }
        switch (level) {
            case 0:
                clazz.getSimpleName();
                new StringBuilder().append("****MAGNES DEBUGGING MESSAGE**** : ").append(message.getMessage());
                break;
            case 1:
                // A throwable whose message is null logs the text null, followed by its stack
                // trace.
                Log.i(clazz.getSimpleName(), "****MAGNES DEBUGGING MESSAGE**** : " + message.getMessage(), message);
                break;
            case 2:
                clazz.getSimpleName();
                new StringBuilder().append("****MAGNES DEBUGGING MESSAGE**** : ").append(message.getMessage());
                break;
            case 3:
                if (debugEnabled) {
                    clazz.getSimpleName();
                    new StringBuilder().append("****MAGNES DEBUGGING MESSAGE**** : ").append(message.getMessage());
                }
                break;
        }
    }
}
