/*
 * Turns an encoded path into map points. It reads the values in pairs, each a change from the
 * previous point, adds them to running integer coordinates, and scales those down when writing
 * each point.
 */
package app.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a path in Google's encoded polyline format (five decimal places, each value a zigzag
 * delta from the previous point, written in 5-bit chunks offset by 63).
 */
public final class PolylineDecoder {

    private PolylineDecoder() {
    }

    public static List<LatLng> decode(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            // Each point reads its latitude first and then its longitude.
            for (int i = 0; i < 2; i++) {
                int result = 0;
                int shift = 0;
                int chunk;
                do {
                    chunk = encoded.charAt(index++) - 63;
                    result |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                // The low bit holds the sign. A result of 3 gives ~1, which is -2, and a result of
                // 4 gives 2.
                delta[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            // Dividing by 1e5 turns the integers back into degrees; for example 3850000 becomes
            // 38.5.
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
