/*
 * Wraps a Google MapView that is made on demand and keeps every setting (padding, location layer,
 * markers, walking circle) in fields. Before the GoogleMap arrives a setter only records its
 * value; onMapReady then applies padding and location settings and calls refresh, which redraws
 * markers and circle from the fields. Taps, long presses and camera moves go out through
 * WalkingDistanceMapListener. The host must call initialize first and forward its lifecycle calls
 * to the inner MapView.
 */
package com.selridex.app.ui.map;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's map: nearby stations and stops as markers and, while walking distance is on, a
 * circle of the walking-distance radius around the user. The map is made by initialize(); until it
 * is ready, settings are kept and applied when it is. While intercepting is on (the map folded into
 * the dashboard) touches don't reach the map.
 */
public class WalkingDistanceMapView extends FrameLayout implements OnMapReadyCallback {

    private static final float STREET_ZOOM = 15f;

    private MapView mapView;
    /**
     * Null until onMapReady and again after onDestroy; every drawing method checks it and does
     * nothing while it is null.
     */
    private GoogleMap map;
    private WalkingDistanceMapListener listener;
    /**
     * True from initialize until onMapReady, so callers can tell a map that is loading from one
     * never started.
     */
    private boolean initializing;
    /**
     * Starts true, so the map ignores touches until a caller turns intercepting off.
     */
    private boolean interceptingEnabled = true;
    private boolean walkingDistanceEnabled;
    private boolean myLocationEnabled;
    private boolean myLocationButtonVisible;
    private int walkingDistanceRadius;
    /**
     * Padding in left, top, right, bottom order, kept so that onMapReady can apply a value set
     * earlier.
     */
    private int[] padding = new int[4];
    private Location userLocation;
    /**
     * The circle now on the map, kept so that drawWalkingDistance can remove it before drawing the
     * next one.
     */
    private Circle walkingDistanceCircle;
    /**
     * Copies of the last lists given, so refresh can redraw markers at any time, including after
     * map.clear.
     */
    private final List<TrainStationData> trainStations = new ArrayList<>();
    private final List<BusStopData> busStops = new ArrayList<>();

    public WalkingDistanceMapView(Context context) {
        super(context);
    }

    public WalkingDistanceMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the MapView, fills this layout with it, forwards onCreate and asks for the map; the
     * map arrives later through onMapReady.
     */
    public void initialize(Bundle savedInstanceState, int walkingDistanceRadius, WalkingDistanceMapListener listener) {
        this.walkingDistanceRadius = walkingDistanceRadius;
        this.listener = listener;
        initializing = true;
        mapView = new MapView(getContext());
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    public boolean isInitialized() {
        return map != null;
    }

    public boolean isInitializing() {
        return initializing;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        initializing = false;
        // Padding and location settings recorded before the map arrived take effect here.
        map.setPadding(padding[0], padding[1], padding[2], padding[3]);
        applyMyLocation();
        // A station's marker opens its departures board (the listener's search place), a stop's its bus times.
        map.setOnMarkerClickListener(marker -> {
            // Only station markers carry a tag (set in refresh), so the instanceof test separates
            // stations from stops.
            if (listener != null && marker.getTag() instanceof TrainStationData) {
                listener.onSearchPlaceSelected(marker.getTitle(), marker.getPosition());
            } else if (listener != null) {
                listener.onPlaceSelected(marker.getTitle(), marker.getPosition());
            }
            // Returning false keeps the map's own marker behaviour of centring on the marker and
            // showing its title.
            return false;
        });
        map.setOnPoiClickListener(poi -> {
            if (listener != null) {
                listener.onSearchPlaceSelected(poi.name, poi.latLng);
            }
        });
        map.setOnMapLongClickListener(position -> {
            if (listener != null) {
                listener.onMapLongPress(position);
            }
        });
        // Moving the map by hand stops it following the user; the my-location button resumes it.
        map.setOnCameraMoveStartedListener(reason -> {
            // Camera moves made by centerMap report a different reason, so only the user's own
            // drag turns following off.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && listener != null) {
                listener.onPlanningModeChanged(false);
            }
        });
        map.setOnMyLocationButtonClickListener(() -> {
            if (listener != null) {
                listener.onPlanningModeChanged(true);
            }
            return false;
        });
        // Draws any stations, stops and circle that were handed over before the map was ready.
        refresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every touch away from the MapView child, so the map can't be panned
        // or tapped while intercepting is on.
        return interceptingEnabled || super.onInterceptTouchEvent(ev);
    }

    public void setInterceptingEnabled(boolean interceptingEnabled) {
        this.interceptingEnabled = interceptingEnabled;
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
        if (map != null) {
            map.setPadding(left, top, right, bottom);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        applyMyLocation();
    }

    public void setMyLocationButtonVisibility(boolean visible) {
        myLocationButtonVisible = visible;
        applyMyLocation();
    }

    private void applyMyLocation() {
        if (map == null) {
            return;
        }
        // setMyLocationEnabled throws SecurityException when location permission is missing; the
        // catch keeps the view running and hides the button.
        try {
            map.setMyLocationEnabled(myLocationEnabled);
        } catch (SecurityException e) {
            // Without the location permission the map shows no location layer.
            map.getUiSettings().setMyLocationButtonEnabled(false);
            return;
        }
        // The button shows only when the location layer is on and the caller asked for the button.
        map.getUiSettings().setMyLocationButtonEnabled(myLocationEnabled && myLocationButtonVisible);
    }

    public void setWalkingDistanceEnabled(boolean enabled) {
        walkingDistanceEnabled = enabled;
        drawWalkingDistance();
    }

    public void setWalkingDistanceRadius(int walkingDistanceRadius) {
        this.walkingDistanceRadius = walkingDistanceRadius;
        drawWalkingDistance();
    }

    /**
     * The location is kept even before the map is ready, so the circle appears later; centring is
     * skipped in that case and not retried.
     */
    public void showUserLocation(Location location, boolean centerMap) {
        userLocation = location;
        drawWalkingDistance();
        if (centerMap && location != null) {
            centerMap(location.getLatitude(), location.getLongitude(), true);
        }
    }

    public void showTrainStations(List<TrainStationData> stations) {
        trainStations.clear();
        if (stations != null) {
            trainStations.addAll(stations);
        }
        refresh();
    }

    public void showBusStops(List<BusStopData> stops) {
        busStops.clear();
        if (stops != null) {
            busStops.addAll(stops);
        }
        refresh();
    }

    /**
     * Does nothing before the map is ready; with shouldZoom it zooms to STREET_ZOOM, otherwise it
     * keeps the current zoom and only moves.
     */
    public void centerMap(double latitude, double longitude, boolean shouldZoom) {
        if (map == null) {
            return;
        }
        LatLng target = new LatLng(latitude, longitude);
        map.animateCamera(shouldZoom ? CameraUpdateFactory.newLatLngZoom(target, STREET_ZOOM)
                : CameraUpdateFactory.newLatLng(target));
    }

    /** Draws the markers and the walking-distance circle again from what the view holds. */
    public void refresh() {
        if (map == null) {
            return;
        }
        // map.clear removes the circle as well, so the stale reference is dropped before
        // drawWalkingDistance draws a new one.
        map.clear();
        walkingDistanceCircle = null;
        for (TrainStationData station : trainStations) {
            // The station's name becomes the marker title, which the click handler passes on, and
            // the station itself becomes the tag that marks this marker as a station.
            map.addMarker(new MarkerOptions().position(station.getLatLng()).title(station.getAttributes().getName())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))).setTag(station);
        }
        for (BusStopData stop : busStops) {
            // Stop markers get no tag, so a tap on one reaches onPlaceSelected.
            map.addMarker(new MarkerOptions().position(stop.getLatLng()).title(stop.getAttributes().getName())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        }
        drawWalkingDistance();
    }

    /** Removes the markers and the places they stood for. */
    public void clear() {
        // Unlike refresh, this forgets the places too, so a later refresh draws no markers; the
        // walking settings and location stay, and refresh brings the circle back.
        trainStations.clear();
        busStops.clear();
        if (map != null) {
            map.clear();
        }
        walkingDistanceCircle = null;
    }

    private void drawWalkingDistance() {
        if (map == null) {
            return;
        }
        if (walkingDistanceCircle != null) {
            walkingDistanceCircle.remove();
            walkingDistanceCircle = null;
        }
        // Draws only when all three hold: walking distance is enabled, a location is known and the
        // radius is above zero; CircleOptions takes the radius in metres.
        if (walkingDistanceEnabled && userLocation != null && walkingDistanceRadius > 0) {
            walkingDistanceCircle = map.addCircle(new CircleOptions()
                    .center(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()))
                    .radius(walkingDistanceRadius)
                    .strokeWidth(2f)
                    .strokeColor(Color.argb(160, 0, 90, 170))
                    .fillColor(Color.argb(40, 0, 90, 170)));
        }
    }

    /**
     * Each lifecycle call does nothing before initialize has made the MapView.
     */
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Dropping the map makes every later drawing call do nothing.
        map = null;
    }

    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    public void saveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    public interface WalkingDistanceMapListener {
        /** A stop's marker was tapped. */
        void onPlaceSelected(String name, LatLng position);

        /** A station's marker, or a place of the map itself, was tapped. */
        void onSearchPlaceSelected(String name, LatLng position);

        void onMapLongPress(LatLng position);

        /** True when the map follows the user again, false when the user moved it by hand. */
        void onPlanningModeChanged(boolean enabled);
    }
}
