/*
 * Calls the route details page accepts: drawing the route, turning on the location layer, showing
 * steps and summary, and map view lifecycle and state-saving hooks.
 */
package routedetails2;

import android.os.Bundle;

import com.selridex.app.model.route.Route;

import app.navigation3.ViewCreatedListener;

public interface RouteDetailsView extends ViewCreatedListener {

    void drawRoute(Route route, boolean drawSteps);

    void enableMyLocation();

    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void showRouteSteps(Route route);

    void showRouteSummary(Route route);
}
