/*
 * Draws a bus journey on a Google map. showCallingPoints stores the calling points and, once
 * onMapReady has supplied the map, redraws everything as three polylines, per-stop markers and a
 * camera fit around the travelled part. Calls may arrive in either order, because onMapReady
 * replays the stored data and the stored my-location flag. Camera move and idle callbacks show the
 * stop pins only when zoomed in past level 12, and clicks on pins pass the stop's title and
 * position to the listener.
 */
package map.bus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointCoords;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointData;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import app.ticketing.DisplayUtils;
import app.ticketing.MapIcons;

import app.busmap.BusMapListener;

import app.operators.OperatorGroup;

import java.util.ArrayList;
import java.util.List;

public class BusMapPresenter implements BusMapView, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

   /**
    * Null until onMapReady; every drawing path either checks it or runs only after it is set.
    */
   private GoogleMap map;
   private BusCallingPointData callingPointData;
   private OperatorGroup journeyState;
   private Context context;
   private BusMapListener listener;
   /**
    * Rebuilt on each draw and fed only the points from the origin through the destination, so
    * fitBounds frames the travelled part rather than the whole route.
    */
   private LatLngBounds.Builder boundsBuilder;
   /**
    * Kept for the replay in onMapReady; the departure code is not stored, and the replay uses the
    * data's own origin code instead.
    */
   private String destinationAtcoCode;
   /**
    * Only the clickable stop pins, shown or hidden with zoom; the non-clickable start and end dots
    * are not added and stay visible at every zoom.
    */
   private List<Marker> markers = new ArrayList<>();
   /**
    * Remembered so a request made before the map exists is applied in onMapReady.
    */
   private boolean myLocationEnabled;

   public BusMapPresenter(Context context, BusMapListener listener) {
      this.context = context;
      this.listener = listener;
   }

   @Override
   public void showCallingPoints(BusCallingPointData callingPointData, OperatorGroup journeyState, String departureAtco, String arrivalAtcoCode) {
      // Null data returns before anything is stored, so an earlier drawing and any pending replay
      // are kept.
      if (callingPointData == null)
         return;
      // The data is stored first so onMapReady can draw it once the map exists.
      this.callingPointData = callingPointData;
      this.journeyState = journeyState;
      this.destinationAtcoCode = arrivalAtcoCode;
      if (map == null)
         return;

      // Each call redraws the whole route, so everything drawn before is cleared first.
      map.clear();
      boundsBuilder = new LatLngBounds.Builder();
      List<BusCallingPoint> callingPoints = this.callingPointData.getAttributes().getCallingPoints();
      // An empty list leaves the cleared map blank and the camera where it was.
      if (!callingPoints.isEmpty()) {
         boolean originReached = false;

         // Missing codes default to the first and last calling point, so the journey spans the
         // whole list.
         if (departureAtco == null) {
            departureAtco = callingPoints.get(0).getAtcoCode();
         }

         if (arrivalAtcoCode == null) {
            arrivalAtcoCode = callingPoints.get(callingPoints.size() - 1).getAtcoCode();
         }

         // Both are color resource IDs, resolved in createPolylineOptions; the stretches outside
         // the journey get the inactive color.
         int originColor = OperatorGroup.getInactiveColor(journeyState);
         int journeyColor = OperatorGroup.getActiveColor(journeyState);

         // Separate lines before the origin, between origin and destination, and after the destination
         PolylineOptions start = createPolylineOptions(originColor, 10);
         // Z-index 20 keeps the journey line drawn over the two inactive lines at 10 where they
         // meet.
         PolylineOptions middle = createPolylineOptions(journeyColor, 20);
         PolylineOptions end = createPolylineOptions(originColor, 10);
         boolean destinationReached = false;

         for (BusCallingPoint callingPoint : callingPoints) {
            // Points without coordinates are skipped before the origin and destination checks, so
            // a departure stop lacking coordinates never sets originReached and every path goes
            // into the start line.
            if (callingPoint.getCoords() == null) {
               continue;
            }
            // Set before the line is chosen, so the departure stop itself opens the middle line.
            if (callingPoint.getAtcoCode().equals(departureAtco)) {
               originReached = true;
            }

            LatLng latLng = new LatLng(callingPoint.getCoords().getLatitude(), callingPoint.getCoords().getLongitude());

            // The destination point closes the middle line here; after the flag flips,
            // addCoordinates puts the same point and its onward path into the end line, so the two
            // lines join at the stop.
            if (callingPoint.getAtcoCode().equals(arrivalAtcoCode)) {
               middle.add(latLng);
               boundsBuilder.include(latLng);
               destinationReached = true;
            }
            // Traced for stops A B C D E with departure B and arrival D: A goes to start, B and C
            // to middle, D closes middle and opens end with its onward path, and E goes to end.
            addCoordinates(latLng, callingPoint.getCoordsToNextStop(), !originReached ? start : !destinationReached ? middle : end);

            // Departure is tested first, so a stop matching both codes gets only the start marker.
            if (callingPoint.getAtcoCode().equals(departureAtco)) {
               addStartMarker(latLng, callingPoint.getName());
            } else if (callingPoint.getAtcoCode().equals(arrivalAtcoCode)) {
               addEndMarker(latLng, callingPoint.getName());
            } else {
               addStopMarker(latLng, callingPoint.getName());
            }

            // Adds the origin and the stops before the destination; the destination itself was
            // included above.
            if (originReached && !destinationReached) {
               boundsBuilder.include(latLng);
            }
         }
         map.addPolyline(start);
         map.addPolyline(middle);
         map.addPolyline(end);

         // Runs after the whole loop so the bounds cover every included point.
         fitBounds();
      }
   }

   /**
    * The parameter takes any color resource ID, active or inactive; the width is the
    * polyline_width integer resource read as dp and converted to pixels.
    */
   private PolylineOptions createPolylineOptions(int inactiveColor, int zIndex) {
      return new PolylineOptions()
              .zIndex(zIndex)
              .color(ResourcesCompat.getColor(context.getResources(), inactiveColor, null))
              .width(DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.polyline_width), context));
   }

   /**
    * Adds the stop, then the intermediate points toward the next stop in list order; a null path
    * adds only the stop.
    */
   private void addCoordinates(LatLng latLng, List<BusCallingPointCoords> coordsToNextStop, PolylineOptions polylineOptions) {
      polylineOptions.add(latLng);
      if (coordsToNextStop != null) {
         for (BusCallingPointCoords coordsToNextStop1 : coordsToNextStop) {
            polylineOptions.add(new LatLng(coordsToNextStop1.getLatitude(), coordsToNextStop1.getLongitude()));
         }
      }
   }

   /**
    * A clickable pin titled with the stop name, at z-index 50 above the lines, tracked in markers
    * for the zoom-based visibility.
    */
   private void addStopMarker(LatLng latLng, String title) {
      Marker marker = map.addMarker(new MarkerOptions()
              .title(title)
              .anchor(.5f, .88f)
              .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_busstop_pin_circle))
              .zIndex(50f)
              .position(latLng));
      markers.add(marker);
   }

   private void addEndMarker(LatLng latLng, String title) {
      // First of two markers at the stop: a dot in the journey's active color at z-index 30, sized
      // by map_end_marker_size; its tag makes onMarkerClick ignore it, and it is not tracked in
      // markers.
      map.addMarker(new MarkerOptions()
              .anchor(.5f, .48f)
              .icon(
                      MapIcons.createMarkerIcon(context,
                              createDotDrawable(OperatorGroup.getActiveColor(journeyState)),
                              context.getResources().getDimensionPixelSize(R.dimen.map_end_marker_size))
              )
              .zIndex(30f)
              .position(latLng)).setTag("marker_not_clickable");

      // The clickable pin sits above the dot, with anchor .95 rather than the .88 of an ordinary
      // stop pin.
      Marker marker = map.addMarker(new MarkerOptions()
              .title(title)
              .anchor(.5f, .95f)
              .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_busstop_pin_circle))
              .zIndex(50f)
              .position(latLng));
      markers.add(marker);
   }

   private void addStartMarker(LatLng latLng, String title) {
      // Same pair as addEndMarker, but the dot is the ring with filled center from
      // createIndicatorDrawable.
      map.addMarker(new MarkerOptions()
              .anchor(.5f, .48f)
              .icon(
                      MapIcons.createMarkerIcon(context, createIndicatorDrawable(OperatorGroup.getActiveColor(journeyState)),
                              context.getResources().getDimensionPixelSize(R.dimen.map_end_marker_size))
              )
              .zIndex(30f)
              .position(latLng)).setTag("marker_not_clickable");

      Marker marker = map.addMarker(new MarkerOptions()
              .title(title)
              .anchor(.5f, .95f)
              .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_busstop_pin_circle))
              .zIndex(50f)
              .position(latLng));
      markers.add(marker);
   }

   /**
    * A zoomLevel of -1 keeps the current zoom and only recenters; animate chooses a smooth move
    * over an instant jump; nothing happens before the map exists.
    */
   private void moveCamera(LatLng latLng, boolean animate, int zoomLevel) {
      if (map != null) {
         CameraUpdate cameraUpdate;
         if (zoomLevel != -1) {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
         } else {
            cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
         }
         if (animate) {
            map.animateCamera(cameraUpdate);
         } else {
            map.moveCamera(cameraUpdate);
         }
      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {

   }

   @Override public void onMapReady(GoogleMap googleMap) {
      this.map = googleMap;
      this.map.setIndoorEnabled(false);
      // Starts at the default location at zoom 5, which the next line also makes the minimum; a
      // replay below then moves the camera to fit the route.
      moveCamera(MapIcons.DEFAULT_LOCATION, false, 5);
      this.map.setMinZoomPreference(5.0f);
      this.map.setOnCameraMoveListener(this);
      this.map.setOnCameraIdleListener(this);
      this.map.setOnMarkerClickListener(this);

      // Replays data that arrived before the map, using the data's origin code as departure.
      if (callingPointData != null) {
         showCallingPoints(callingPointData, journeyState, callingPointData.getAttributes().getOriginAtcoCode(), destinationAtcoCode);
      }

      // Applies a my-location request made before the map was ready.
      if (myLocationEnabled) {
         setMyLocationEnabled(true);
      }

      MapIcons.applyStyle(context, this.map);
   }

   /**
    * Padding is the map_padding integer resource in dp, converted to pixels; nothing happens until
    * both a map and a bounds builder exist.
    */
   private void fitBounds() {
      if (map != null && boundsBuilder != null) {
         map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                 (int) DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.map_padding), context)));
      }
   }

   /**
    * Strictly greater: pins are hidden at zoom 12.0 and shown at 12.5. Only the camera listeners
    * call this, and they are registered after the map is set.
    */
   private boolean isZoomedIn() {
      return map.getCameraPosition().zoom > 12;
   }

   private void updateMarkerVisibility() {
      boolean zoomedIn = isZoomedIn();
      setMarkersVisible(zoomedIn);
   }

   @Override
   public void onCameraIdle() {
      updateMarkerVisibility();
   }

   /**
    * Updating on move as well as idle makes pins appear or vanish during a zoom gesture, not only
    * after it ends.
    */
   @Override
   public void onCameraMove() {
      updateMarkerVisibility();
   }

   @Override
   public boolean onMarkerClick(Marker marker) {
      // Tagged dots are ignored; any other marker reports its title and position to the listener.
      if (!"marker_not_clickable".equals(marker.getTag())) {
         listener.onMarkerSelected(marker.getTitle(), marker.getPosition());
      }
      // Returning true consumes every click, so the map's default of centering on the marker and
      // opening its info window does not run.
      return true;
   }

   @Override
   public void setMyLocationEnabled(boolean b) {
      this.myLocationEnabled = b;
      if (map != null) {
         map.setMyLocationEnabled(b);
      }
   }

   private void setMarkersVisible(Boolean visible) {
      if (!markers.isEmpty()) {
         for (Marker marker : markers) {
            marker.setVisible(visible);
         }
      }
   }

   /**
    * The color is a resource ID; the result is a white oval ringed in that color, with the ring as
    * wide as a route line.
    */
   public Drawable createDotDrawable(int color) {
      int strokeWidth = (int) DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.polyline_width), context);
      GradientDrawable dotOutlineShape = new GradientDrawable();
      dotOutlineShape.setShape(GradientDrawable.OVAL);
      dotOutlineShape.setColor(ResourcesCompat.getColor(context.getResources(), android.R.color.white, null));
      dotOutlineShape.setStroke(strokeWidth, ResourcesCompat.getColor(context.getResources(), color, null));
      return dotOutlineShape;
   }

   /**
    * Stacks two ovals in a LayerDrawable: underneath, the same white ring as createDotDrawable; on
    * top, an oval filled with the color whose stroke is transparent and start_indicator_dot_width
    * wide.
    */
   public Drawable createIndicatorDrawable(int color) {
      int strokeWidth = (int) DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.polyline_width), context);

      GradientDrawable dotOutlineShape = new GradientDrawable();
      dotOutlineShape.setShape(GradientDrawable.OVAL);
      dotOutlineShape.setColor(ResourcesCompat.getColor(context.getResources(), android.R.color.white, null));
      dotOutlineShape.setStroke(strokeWidth, ResourcesCompat.getColor(context.getResources(), color, null));
      // strokeWidth is reused here for the inner oval's transparent stroke.
      strokeWidth = (int) DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.start_indicator_dot_width), context);
      GradientDrawable dotInnerShape = new GradientDrawable();
      dotInnerShape.setShape(GradientDrawable.OVAL);
      dotInnerShape.setColor(ResourcesCompat.getColor(context.getResources(), color, null));
      dotInnerShape.setStroke(strokeWidth, ResourcesCompat.getColor(context.getResources(), android.R.color.transparent, null));
      Drawable[] drawables = new Drawable[2];
      drawables[0] = dotOutlineShape;
      drawables[1] = dotInnerShape;
      return new LayerDrawable(drawables);
   }
}
