/*
 * Creates four per-thread DecimalFormat slots when the class loads and exposes a debug flag. No
 * formatter is placed in any slot here.
 */
package util.format;

import java.text.DecimalFormat;

public final class FormatPool {   
    private static final ThreadLocal<DecimalFormat>[] formatters;
    private static final boolean debugEnabled = false;

    static {
        ThreadLocal<DecimalFormat>[] slots = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            slots[i] = new ThreadLocal<>();
        }
        formatters = slots;
    }

    /**
     * Always returns false, since the flag is a constant.
     */
    public static final boolean isDebugEnabled() { return debugEnabled; }
}
