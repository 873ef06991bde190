/*
 * Turns a drawable resource into a map marker icon by drawing it onto a square bitmap, and wraps a
 * directions URL between two coordinates in a view intent. The two static helpers share no state
 * and can be called in any order.
 */
package app.ticketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.Locale;

/**
 * Map helpers: marker icons drawn from drawable resources, and the intent that opens directions
 * between two points in a maps app.
 */
public class MapIcons {

    /**
     * The drawable is drawn into a square bitmap of the given size in pixels.
     */
    public static BitmapDescriptor markerIcon(Context context, int drawableRes, int sizePx) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // ARGB_8888 keeps an alpha channel, so pixels the drawable leaves untouched stay
        // transparent on the map.
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        // The drawable is stretched to fill the square whatever its own size, so a sizePx of 96
        // gives a 96 by 96 icon even for a wide drawable.
        drawable.setBounds(0, 0, sizePx, sizePx);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Directions from the first point to the second, through the maps URL that any maps app or
     * browser can open.
     */
    public static Intent directionsIntent(double fromLat, double fromLng, double toLat, double toLng) {
        // Locale.US keeps a dot as the decimal mark, because a comma would run into the comma
        // between latitude and longitude. %f prints six decimals, so 51.5 becomes 51.500000.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US,
                "https://www.google.com/maps/dir/?api=1&origin=%f,%f&destination=%f,%f",
                fromLat, fromLng, toLat, toLng)));
    }
}
