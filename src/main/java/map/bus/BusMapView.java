/*
 * Contract for the bus map: it receives calling points with journey state and endpoint codes, the
 * ready Google map, the my-location setting, and view creation.
 */
package map.bus;

import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointData;
import com.google.android.gms.maps.GoogleMap;

import app.navigation3.ViewCreatedListener;

import operators.OperatorGroup;

public interface BusMapView extends ViewCreatedListener {
    void showCallingPoints(BusCallingPointData newData, OperatorGroup journeyState, String departureAtco, String arrivalAtco);

    void onMapReady(GoogleMap googleMap);
    void setMyLocationEnabled(boolean b);
}
