/*
 * Drives the route details screen: it binds the views, hosts a Google map whose lifecycle calls it
 * forwards, and fills the steps list through the header adapter. onViewCreated must run first,
 * since it binds the views and requests the map asynchronously. onMapReady then stores the map and
 * notifies the presenter, and drawRoute and enableMyLocation need that stored map. Step, alert and
 * ticket clicks from the adapters come back here as RouteDetailsListener calls and are passed on
 * to the presenter.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Attributes;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.appbar.AppBarLayout;

import util.ColorResolver;
import util.DimenConverter;
import util.MapIconFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import config.ConfigManager;

import polyline.PolylineDecoder;

import presenter.RouteDetailsPresenter;

import routedetails2.RouteDetailsListener;
import routedetails.RouteDetailsView;

public class RouteDetailsPresentationImpl implements RouteDetailsView, OnMapReadyCallback, RouteDetailsListener {

    /**
     * Key under which the map view's own state bundle is nested inside the screen's saved state,
     * written in onSaveInstanceState and read in onViewCreated.
     */
    private static final String MAP_VIEW_SAVE_STATE_KEY = "mapViewSaveState";

    private final RouteDetailsPresenter presenter;
    private final HeaderStepsAdapter headerStepsAdapter;
    private final Context context;
    private final Activity activity;
    private final ConfigManager featureFlags;

    @BindView(R.id.appBarLayout) AppBarLayout mAppBarLayout;
    @BindView(R.id.routeStepsListView) RecyclerView mStepsRecyclerView;
    @BindView(R.id.routeSummaryView) RouteSummaryView mRouteSummaryView;
    @BindView(R.id.map) MapView mMapView;

    /**
     * Null until onMapReady. drawRoute uses it unchecked, so it may only run once the map is
     * ready.
     */
    private GoogleMap map;

    public RouteDetailsPresentationImpl(RouteDetailsPresenter presenter,
                                        HeaderStepsAdapter headerStepsAdapter,
                                        Context context,
                                        Activity activity,
                                        ConfigManager featureFlags) {
        this.activity = activity;
        this.context = context;
        this.presenter = presenter;
        this.headerStepsAdapter = headerStepsAdapter;
        this.featureFlags = featureFlags;
    }

    /**
     * Draw the route on the map.
     *
     * When walking steps navigation is ON, we draw and zoom to fit all polylines found.
     *
     * When walking steps navigation is OFF, we use "attributes.polyline" which regroups all polylines.
     */
    @Override
    public void drawRoute(Route route, boolean isWalkingLegsNavigationEnabled) {
        // The list is empty when the route has no attributes or no non-empty polyline string.
        // Returning then also skips the pins and the camera move.
        final List<PolylineOptions> polylines = buildPolylines(route, isWalkingLegsNavigationEnabled);

        if (polylines.isEmpty()) { // safety check:
            return;
        }

        final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        LatLng startPoint, endPoint;

        if (isWalkingLegsNavigationEnabled) { // multiple polylines should be draw, one per step either walk or train.

            // A single options object is given a new position and passed to addMarker for each
            // junction point.
            final MarkerOptions defaultMarker = new MarkerOptions()
                    /*
                     Setting this anchor centers the markers
                     */
                    .anchor(0.5f, 0.5f)
                    .icon(
                            MapIconFactory.create(
                                    context,
                                    R.drawable.marker_circle_bus_stop, context.getResources().getDimensionPixelSize(R.dimen.map_dot_size)));

            // With three step polylines A, B and C, junction dots go at A's end, B's start and
            // end, and C's start. The route's very first and last points get the green and red
            // pins below instead.
            for (int i = 0; i < polylines.size(); i++) {
                final PolylineOptions polyline = polylines.get(i);
                final List<LatLng> points = polyline.getPoints();

                map.addPolyline(polyline);

                if (i != 0) {
                    // on each polyline ends and starts, at index 1 onwards, add start point marker for each step polyline:
                    LatLng polylineStart = new LatLng(points.get(0).latitude, points.get(0).longitude);
                    map.addMarker(defaultMarker.position(polylineStart));
                }

                if (i != polylines.size() - 1) {
                    // on each polyline ends and starts, up to the second-last polyline here, add end point marker for each step polyline:
                    LatLng polylineEnd = new LatLng(points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude);
                    map.addMarker(defaultMarker.position(polylineEnd));
                }

                // Every point of every polyline goes into the bounds, so the camera frames the
                // whole route.
                for (LatLng latLng : points) {
                    boundsBuilder.include(latLng);
                }
            }
            // Each polyline must decode to at least one point, since its first and last points are
            // read by index.
            startPoint = polylines.get(0).getPoints().get(0);
            endPoint = polylines.get(polylines.size() - 1).getPoints().get(polylines.get(polylines.size() - 1).getPoints().size() - 1);
        } else { // one single polyline to draw on the map

            final PolylineOptions polyline = polylines.get(0);
            final List<LatLng> points = polyline.getPoints();

            map.addPolyline(polyline);

            for (LatLng latLng : points) {
                boundsBuilder.include(latLng);
            }
            startPoint = polyline.getPoints().get(0);
            endPoint = polyline.getPoints().get(polyline.getPoints().size() - 1);

        }

        map.addMarker(new MarkerOptions()
                .title(context.getString(R.string.marker_title_start))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_greenpin))
                .position(startPoint));
        map.addMarker(new MarkerOptions()
                .title(context.getString(R.string.marker_title_end))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_redpin))
                .position(endPoint));

        // The bounds are fitted into a viewport as wide as the screen and as tall as the
        // route-details map dimension, with the map_padding integer converted to pixels. Passing
        // explicit sizes lets this run before the map view has been laid out.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                context.getResources().getDisplayMetrics().widthPixels,
                (int) context.getResources().getDimension(R.dimen.map_height_route_details),
                (int) DimenConverter.toPixels(context.getResources().getInteger(R.integer.map_padding),
                        context)));
    }

    /**
     * With walking-leg navigation on, this builds one options object per step that has a non-empty
     * polyline. Otherwise it builds at most one, from the route-wide polyline. Null attributes
     * give an empty list.
     */
    private List<PolylineOptions> buildPolylines(Route route, boolean isWalkingLegsNavigationEnabled) {

        final List<PolylineOptions> polylineOptions = new ArrayList<>();

        final Attributes attributes = route.getAttributes();

        if (attributes != null) {
            if (isWalkingLegsNavigationEnabled) { // iterate on each step and get its polyline:
                for (Step step : attributes.getSteps()) {
                    if (TextUtils.isEmpty(step.getPolyline())) {
                        continue;
                    }

                    int color;
                    // A step whose transport has a colour is drawn with it, resolved with
                    // transport_icons passed as a colour resource. A step without a transport or
                    // colour gets the walking line colour.
                    if (step.getTransport() != null && step.getTransport().getColor() != null) {
                        color = ColorResolver.resolve(context, step.getTransport().getColor(), R.color.transport_icons);
                    } else {
                        color = ContextCompat.getColor(context, R.color.map_walking_line);
                    }
                    PolylineOptions newPolylines = new PolylineOptions();
                    List<LatLng> decodedPath = PolylineDecoder.decode(step.getPolyline());
                    newPolylines.addAll(decodedPath);
                    newPolylines.color(color);
                    newPolylines.width(DimenConverter.toPixels(context.getResources().getInteger(R.integer.polyline_width), context));
                    polylineOptions.add(newPolylines);
                }
            } else {
                // use only polyline in attributes object, and draw only once, with a default color.
                final String rawPolyline = attributes.getPolyline();

                // The route-wide line gets no color call, so it keeps the library's default
                // colour.
                if (!TextUtils.isEmpty(rawPolyline)) {
                    PolylineOptions newPolylines = new PolylineOptions();
                    List<LatLng> decodedPath = PolylineDecoder.decode(rawPolyline);
                    newPolylines.addAll(decodedPath);
                    newPolylines.width(DimenConverter.toPixels(context.getResources().getInteger(R.integer.polyline_width), context));
                    polylineOptions.add(newPolylines);
                }
            }
        }

        return polylineOptions;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void enableMyLocation() {
        // Does nothing before onMapReady has stored the map.
        if (map != null) {
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void showRouteSteps(Route route) {
        // The step list goes to the wrapped steps adapter and the route to the header, then the
        // whole list, header included, is refreshed.
        headerStepsAdapter.setRouteSteps(route.getAttributes().getSteps(), route);
        headerStepsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes first because every later step uses the bound views.
        ButterKnife.bind(this, view);

        Bundle mapSavedState = null;
        // MapView.onCreate is given only its own nested bundle, which is null on a first creation.
        if (savedInstanceState != null) {
            mapSavedState = savedInstanceState.getBundle(MAP_VIEW_SAVE_STATE_KEY);
        }
        mMapView.onCreate(mapSavedState);

        MapsInitializer.initialize(activity);
        mMapView.getMapAsync(this);

        Toolbar toolbar = view.findViewById(R.id.routeDetailsToolbar);
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) activity).getSupportActionBar().setTitle(R.string.title_route_details);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Feature flags are read once here, so a later change reaches neither the adapter nor the
        // summary view until the view is created again.
        mStepsRecyclerView.setHasFixedSize(true);
        mStepsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mStepsRecyclerView.setAdapter(headerStepsAdapter);
        headerStepsAdapter.setBusReplacementEnabled(featureFlags.isBusReplacementEnabled());
        headerStepsAdapter.setWalkingLegsNavigationEnabled(featureFlags.isWalkingLegsNavigationEnabled());
        headerStepsAdapter.setListener(this);
        mRouteSummaryView.setBusReplacementEnabled(featureFlags.isBusReplacementEnabled());
        //prevent scrolling of appbar with steps list
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        // A fresh behaviour whose drag callback always refuses replaces the app bar's current one.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        layoutParams.setBehavior(behavior);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the presenter is told, so drawRoute or enableMyLocation called
        // from presenter.onMapReady finds it. The adapter refresh then rebinds the header before
        // onMapLoaded.
        map = googleMap;
        presenter.onMapReady();
        headerStepsAdapter.notifyDataSetChanged();
        presenter.onMapLoaded();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map view is null until onViewCreated binds it, and in that case nothing is saved.
        if (mMapView != null) {
            Bundle mapViewSaveState = new Bundle();
            mMapView.onSaveInstanceState(mapViewSaveState);
            outState.putBundle(MAP_VIEW_SAVE_STATE_KEY, mapViewSaveState);
        }
    }

    @Override
    public void onStepSelected(Step step, TransportType transportType, Calendar departureCal) {
        // Departure and arrival coordinates and the transport are read unconditionally, so every
        // step reaching here needs all three.
        String startName = step.getDepartureLocation();
        double startLat = step.getDepartureCoordinates().getLat();
        double startLng = step.getDepartureCoordinates().getLng();
        String endName = step.getArrivalLocation();
        double endLat = step.getArrivalCoordinates().getLat();
        double endLng = step.getArrivalCoordinates().getLng();
        String departureStationName = step.getTransport().getName();
        // Bus steps pass the transport name both as the destination and as the departure station
        // name.
        if (TransportType.isBus(transportType)) {
            String destination = step.getTransport().getName();
            presenter.onBusStepClicked(startName, destination, startLat, startLng, endName,
                    endLat, endLng, departureStationName, departureCal);
        }
        if (TransportType.isRail(transportType)) {
            // Rail steps pass the departure station's getNlc value as the crs argument, or null
            // when the station or its attributes are missing.
            String crs = null;
            if (step.getDepartureTrainStation() != null && step.getDepartureTrainStation().attributes != null) {
                crs = step.getDepartureTrainStation().attributes.getNlc();
            }
            presenter.onRailStepClicked(startName, crs, startLat, startLng, endName,
                    endLat, endLng, false);
        }
    }

    @Override
    public void onStepDetailsClicked(Step step) {
        presenter.onStepDetailsClicked(step);
    }

    @Override
    public void onAlertsClicked(Route route) {
        presenter.onAlertsClicked(route);
    }

    @Override
    public void onStepTapped(Step step) {
        presenter.onStepTapped(step);
    }

    @Override
    public void setRouteSummary(Route route) {
        mRouteSummaryView.setRoute(route);
    }

    @Override
    public void onTicketsClicked() {
        presenter.onTicketsClicked();
    }

    @Override
    public void onDestroy() {
        // This and the other lifecycle forwarders skip the call while the map view is unbound.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

}
