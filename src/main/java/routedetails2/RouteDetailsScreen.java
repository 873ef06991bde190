/*
 * Runs the route details page: a map of the route, a summary view, and a step list driven by
 * RouteDetailsAdapter. onViewCreated binds the layout, starts the map view with any saved state
 * and requests the map asynchronously. onMapReady then stores the map and asks the navigator for
 * location permission and for the route lines. Map view lifecycle calls are forwarded to the map
 * view, and list actions arrive through the listener methods, which pass them to the navigator.
 * drawRoute and enableMyLocation rely on the map, which is set only in onMapReady.
 */
package routedetails2;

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

import com.firstgreatwestern.R;
import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Attributes;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.appbar.AppBarLayout;

import app.config4.FeatureFlags;
import app.maps.PolylineDecoder;
import app.ticketing.DisplayUtils;
import app.ticketing.MapIcons;
import app.ticketing.TransportColors;
import app.ui.binding2.RouteDetailsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RouteDetailsScreen
        implements RouteDetailsView, OnMapReadyCallback, RouteDetailsListener {

    private final Activity activity;
    private final RouteDetailsAdapter adapter;
    private RouteDetailsBinding binding;

    private final Context context;
    private final FeatureFlags featureToggles;
    /**
     * Set only in onMapReady; null until the map has loaded.
     */
    private GoogleMap map;
    /**
     * Navigator from the routedetails package; it receives the navigation requests made from this
     * page.
     */
    private final routedetails.RouteDetailsView navigator;

    public RouteDetailsScreen(routedetails.RouteDetailsView navigator,
                              RouteDetailsAdapter adapter,
                              Context context,
                              Activity activity,
                              FeatureFlags featureToggles) {
        this.activity = activity;
        this.context = context;
        this.navigator = navigator;
        this.adapter = adapter;
        this.featureToggles = featureToggles;
    }

    /**
     * Turns a route into map lines. With detailed steps, each step that has an encoded polyline
     * becomes its own line. It is colored by its transport's color, or by the walking-line color
     * when there is no transport color, and steps without a polyline are left out. Otherwise the
     * route's single encoded polyline becomes one line with the default color. Every line gets the
     * same width, a dp resource converted to pixels. A route with no attributes or no polyline
     * gives an empty list.
     */
    private List<PolylineOptions> buildPolylines(Route route, boolean drawDetailedSteps) {

        List<PolylineOptions> polylines = new ArrayList<>();

        Attributes attributes = route.getAttributes();
        if (attributes != null) {

            if (drawDetailedSteps) {
                List<Step> steps = attributes.getSteps();
                for (Step step : steps) {

                    if (TextUtils.isEmpty(step.getPolyline())) {
                        continue;
                    }

                    int color;

                    if (step.getTransport() != null && step.getTransport().getColor() != null) {

                        // The transport's color string is parsed by TransportColors, which is also
                        // given the transport icon color resource.
                        color = TransportColors.parseColorOr(context, step.getTransport().getColor(),
                                R.color.transport_icons);
                    } else {
                        color = ContextCompat.getColor(context, R.color.map_walking_line);
                    }

                    PolylineOptions polylineOpts = new PolylineOptions();
                    polylineOpts.addAll(PolylineDecoder.decode(step.getPolyline()));
                    polylineOpts.color(color);

                    polylineOpts.width(DisplayUtils.dpToPx(
                            context.getResources().getInteger(R.integer.polyline_width),
                            context));
                    polylines.add(polylineOpts);
                }
            } else {
                String encodedPolyline = attributes.getPolyline();
                if (!TextUtils.isEmpty(encodedPolyline)) {
                    final PolylineOptions polylineOptions = new PolylineOptions();
                    polylineOptions.addAll(PolylineDecoder.decode(encodedPolyline));
                    polylineOptions.width(DisplayUtils.dpToPx(
                            context.getResources().getInteger(R.integer.polyline_width),
                            context));

                    polylines.add(polylineOptions);
                }
            }
        }
        return polylines;
    }

    /**
     * Draws the route's lines and its start and end pins, then fits the camera to every drawn
     * point. With no lines it draws nothing and leaves the camera alone. The map must already have
     * been set by onMapReady.
     */
    @Override public void drawRoute(Route route, boolean drawSteps) {

        List<PolylineOptions> polylines = buildPolylines(route, drawSteps);

        if (polylines.isEmpty()) {
            return;
        }

        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        LatLng startingPoint;
        LatLng endingPoint;

        if (drawSteps) {

            // One marker options object is reused for all step dots, and its position is changed
            // before each addMarker call. The anchor centers the dot image on the point.
            MarkerOptions markerOptionsStep = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(MapIcons.markerIcon(context, R.drawable.marker_circle_bus_stop, context
                            .getResources()
                            .getDimensionPixelSize(R.dimen.map_dot_size)));

            for (int i = 0; i < polylines.size(); i++) {
                PolylineOptions polylineOptions = polylines.get(i);
                List<LatLng> points = polylineOptions.getPoints();

                map.addPolyline(polylineOptions);

                if (i != 0) {
                    map.addMarker(markerOptionsStep.position(points.get(0)));
                }

                if (i != polylines.size() - 1) {
                    map.addMarker(markerOptionsStep.position(points.get(points.size() - 1)));
                }

                for (LatLng latLng : points) {
                    latLngBounds.include(latLng);
                }
            }

            // Every line here has a point, since steps with an empty polyline are skipped when the
            // lines are built.
            startingPoint = polylines.get(0).getPoints().get(0);
            List<LatLng> latLngs = polylines.get(polylines.size() - 1).getPoints();
            endingPoint = latLngs.get(latLngs.size() - 1);

        } else {
            // Without steps, buildPolylines makes at most one line, so only the first is drawn.
            PolylineOptions polyline = polylines.get(0);
            List<LatLng> points = polyline.getPoints();
            map.addPolyline(polyline);
            for (LatLng latLng : points) {
                latLngBounds.include(latLng);
            }

            startingPoint = points.get(0);
            endingPoint = points.get(points.size() - 1);
        }

        map.addMarker(new MarkerOptions().title(context.getString(R.string.marker_title_start))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_greenpin))
                .position(startingPoint));

        map.addMarker(new MarkerOptions().title(context.getString(R.string.marker_title_end))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_redpin))
                .position(endingPoint));

        // Fits the bounds into a box as wide as the display and as tall as the route details map
        // dimension, with the dp padding converted to pixels. These explicit sizes are used rather
        // than the view's measured size.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(),
                context.getResources().getDisplayMetrics().widthPixels,
                (int) context.getResources().getDimension(R.dimen.map_height_route_details),
                (int) DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.map_padding), context)));

    }

    @Override public void openDisruptions(Route route) {
        navigator.showDisruptions(route);
    }

    /**
     * Hands the steps and route to the adapter, then redraws the whole list so the new steps and
     * the action section appear.
     */
    @Override public void showRouteSteps(Route route) {
        adapter.setRouteAndSteps(route.getAttributes().getSteps(), route);
        adapter.notifyDataSetChanged();
    }

    @Override public void openStep(Step step) {
        navigator.openStepDirections(step);
    }

    @Override public void showRouteSummary(Route route) {
        binding.routeSummaryView.setRoute(route);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Restores the map view from the sub-bundle that onSaveInstanceState stores under the same
        // key; null on a first start.
        Bundle mapViewSavedInstanceState = savedInstanceState != null ?
                savedInstanceState.getBundle("mapViewSaveState") : null;
        binding = RouteDetailsBinding.bind(view);

        // The map view's onCreate runs before getMapAsync, and onMapReady is called back later
        // with the map.
        binding.mapView.onCreate(mapViewSavedInstanceState);

        MapsInitializer.initialize(activity);

        binding.mapView.getMapAsync(this);

        Toolbar toolbar = view.findViewById(R.id.routeDetailsToolbar);

        // The cast needs the injected activity to be an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) this.activity;

        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.title_route_details);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(true);

        binding.routeStepsList.setHasFixedSize(true);
        binding.routeStepsList.setLayoutManager(new LinearLayoutManager(context));
        binding.routeStepsList.setAdapter(adapter);
        // Feature switches and the listener are pushed to the adapter once here, and the summary
        // view also gets the bus replacement switch.
        adapter.setBusReplacementEnabled(featureToggles.isBusReplacementEnabled());
        adapter.setWalkingLegsEnabled(featureToggles.isWalkingLegsNavigationEnabled());
        adapter.setListener(this);

        binding.routeSummaryView.setBusReplacementEnabled(featureToggles.isBusReplacementEnabled());

        // The cast needs the app bar's layout params to belong to a CoordinatorLayout child. The
        // new behavior's drag callback turns down every drag.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behaviour = new AppBarLayout.Behavior();
        behaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override public boolean canDrag(AppBarLayout appBarLayout) {
                // Don't let the app bar be dragged at all
                return false;
            }
        });
        layoutParams.setBehavior(behaviour);

    }

    @Override public void openJourneyDetails() {
        navigator.onTrainTicketClicked();
    }

    /**
     * Reads both ends of the step, then branches on type. A bus step opens journey times and
     * passes the transport name as both operator and name. A rail step opens the step map with the
     * departure station's code when the station and its attributes exist, and null otherwise.
     * Other types do nothing. The step must have coordinates at both ends and a transport, since
     * these are read before the type check.
     */
    @Override
    public void openTransportStep(Step step, TransportType type, Calendar calendar) {
        String from = step.getDepartureLocation();
        double fromLatitude = step.getDepartureCoordinates().getLat();
        double fromLongitude = step.getDepartureCoordinates().getLng();
        String to = step.getArrivalLocation();
        double toLatitude = step.getArrivalCoordinates().getLat();
        double toLongitude = step.getArrivalCoordinates().getLng();
        String name = step.getTransport().getName();
        String operator;
        String nlc;
        if (TransportType.isBus(type)) {
            operator = step.getTransport().getName();
            navigator.showJourneyTimes(from, operator,
                    fromLatitude, fromLongitude, to, toLatitude, toLongitude, name, calendar);
        }

        if (TransportType.isRail(type)) {
            nlc = step.getDepartureTrainStation() != null &&
                    step.getDepartureTrainStation().attributes != null ? step.getDepartureTrainStation().attributes.getNlc() : null;
            navigator.openStepMap(from, nlc,
                    fromLatitude,
                    fromLongitude,
                    to,
                    toLatitude,
                    toLongitude,
                    false);
        }
    }

    /**
     * The map view lifecycle forwards below need binding, so onViewCreated must have run first.
     */
    @Override public void onDestroy() {
        binding.mapView.onDestroy();
    }

    @Override public void onLowMemory() {
        binding.mapView.onLowMemory();
    }

    /**
     * Stores the map before the other calls, since drawRoute and enableMyLocation read it. It then
     * requests location permission, refreshes the step list and asks the navigator for the route
     * lines.
     */
    @Override public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        navigator.requestLocationPermission();
        adapter.notifyDataSetChanged();
        navigator.showRouteStepLines();
    }

    @Override public void onPause() {
        binding.mapView.onPause();
    }

    @Override public void onResume() {
        binding.mapView.onResume();
    }

    @Override public void onSaveInstanceState(Bundle bundle) {
        if (binding.mapView != null) {
            // A bundle of the map view's own is filled by it and stored under the key that
            // onViewCreated reads.
            Bundle mapViewSaveState = new Bundle();
            binding.mapView.onSaveInstanceState(mapViewSaveState);
            bundle.putBundle("mapViewSaveState", mapViewSaveState);
        }
    }

    /**
     * Before onMapReady this has no effect and is not retried.
     */
    @Override public void enableMyLocation() {
        if (map != null) {
            //noinspection MissingPermission
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onStepTicketClicked(Step step) {
        navigator.onStepTicketClicked(step);
    }
}
