package app.qrcode;

import android.content.Context;

public class DisplayUtils {

    /**
     * Callers get back the value they passed in, whatever the display density is.
     */
    public static float getScaledDimension(float dimension, Context context) {
        // The display metrics are read, but the dimension is returned unchanged
        context.getResources().getDisplayMetrics();
        return dimension;
    }
}
