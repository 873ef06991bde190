/*
 * Chooses the display colour for a transport type. It starts from a default colour resource and
 * prefers the type's own colour string when its provider key matches the current product flavour.
 * Strings that are null, white or unparseable fall back to a colour resource.
 */
package app.ticketing;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.ProviderKey;
import com.selridex.app.model.route.TransportType;

public class TransportColors {
    public static int getTransportColor(Context context, TransportType transportType) {
        int defaultColor = R.color.transport_icons;
        return resolveColor(context, transportType, defaultColor);
    }

    private static int resolveColor(Context context, TransportType transportType, int defaultColor) {
        String color = context.getString(defaultColor);
        // For the TFL provider only subway types may use their own colour; other TFL types keep
        // the default colour text.
        if (ProviderKey.init(transportType.getProviderKey()) == ProviderKey.TFL) {
            if (com.selridex.app.model.TransportType.init(transportType.getType()) == com.selridex.app.model.TransportType.SUBWAY) {
                return colorForType(context, transportType, color);
            }

            return parseColorOr(context, color, defaultColor);
        }

        return colorForType(context, transportType, color);
    }

    private static int colorForType(Context context, TransportType transportType, String color) {
        if (ProviderKey.isCurrentProductFlavour(transportType.getProviderKey())) {
            color = transportType.getColor();
        }
        // The fallback here is the colour resource of the matching model TransportType, not the
        // default passed to resolveColor.
        return parseColorOr(context, color, com.selridex.app.model.TransportType.init(transportType.getType()).color);
    }

    public static int parseColorOr(Context context, String color, int defaultColor) {
        try {
            // White in any letter case counts as missing, so #FFFFFF falls back to the default
            // while #FF0000 parses to red.
            if (color == null || color.toLowerCase().equals("#ffffff")) {
                throw new Exception();
            }
            return Color.parseColor(color);
        } catch (Exception e) {
            return ContextCompat
                    .getColor(context, defaultColor);
        }
    }
}
