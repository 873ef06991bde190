/*
 * Callback receiving the code and map position of a chosen stop.
 */
package app.bus.callingpoint;

import com.google.android.gms.maps.model.LatLng;

public interface BusCallingPointMapListener {
    void onStopSelected(String code, LatLng position);
}
