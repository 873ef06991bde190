/*
 * Converts between dp, px and sp using the device display metrics, and reads the pixel size of
 * bitmap drawable resources through the application instance.
 */
package app.ticketing;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.selridex.app.App;
import com.selridex.app.model.AssetDimensions;
import resources.ResourceUtils;

/**
 * Helper class for handling the display that will fetch the Asset Drawable dimensions
 */
@SuppressWarnings("PMD.UseUtilityClass")
public class DisplayUtils {

    /**
     * Fetches the Drawables width & height
     * This can't support vector images (.svg)
     */
    public static AssetDimensions getDrawableDimensions(int drawable) {
        // Any drawable that is not a BitmapDrawable makes this cast throw ClassCastException.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ResourceUtils.getDrawable(App.getInstance(), drawable);
        int drawableHeight = bitmapDrawable.getBitmap().getHeight();
        int drawableWidth = bitmapDrawable.getBitmap().getWidth();

        return new AssetDimensions(drawableWidth, drawableHeight);
    }

    public static float dpToPx(float dp, Context c) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        // densityDpi over the 160 dpi baseline gives the scale: at 480 dpi, 10 dp becomes 10 * 3 =
        // 30 px.
        return dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float pxToDp(float px, Context c) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        // Inverse of dpToPx: at 480 dpi, 30 px becomes 10 dp.
        return px / ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float pxToSp(Context context, int pixels) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // scaledDensity includes the user's font size setting, so the result follows that setting,
        // unlike the dp conversions.
        return pixels / metrics.scaledDensity;
    }

}
