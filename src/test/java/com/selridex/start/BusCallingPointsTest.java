/*
 * Checks the calling points of bus 72, opened through the live tab's route search controller, in
 * both the list and the map tab against the backend's three stops. openLine72 builds the
 * bottom-bar host, switches tabs, finds the visible RouteSearchController, asks it for the line's
 * calling points and polls the main looper until the list has items; both tests start from it. The
 * map test runs with the ReadyMapView.Fragment shadow, whose static markers and polylines lists
 * record what the map tab draws.
 */
package com.selridex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.main.controller.BottomBarHostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.journey.RouteSearchController;
import dashboard2.ReadyMapView;
import operators.OperatorGroup;

/** The bus calling points screen and its map tab, opened from the live tab as a tapped departure of a stop opens it, with the route from the backend. */
public class BusCallingPointsTest extends BackendAppTest {

    /**
     * The stops in the order both the list and the map must show them.
     */
    private static final List<String> LINE_72_STOPS = List.of("Bristol Temple Meads Station", "Broadmead Union Street", "Clifton Triangle");

    @Test
    public void aStopsDepartureShowsTheCallingPointsOfItsLine() throws InterruptedException {
        BottomBarHostActivity host = openLine72();
        RecyclerView list = host.findViewById(R.id.callingPointsRecyclerView);
        // measure(0, 0) is an unspecified measure; the layout then gives the list a 1080 by 1920
        // frame, so the RecyclerView creates its row views, which it does only during layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> stops = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            stops.add(((TextView) list.getChildAt(i).findViewById(R.id.callingPointStationName)).getText().toString());
        }
        assertEquals(LINE_72_STOPS, stops);
        // the title names the line and where it goes
        String title = ((TextView) host.findViewById(R.id.callingPointBusName)).getText().toString();
        // Only the bus number and destination at the end of the title are checked, not the text
        // before them.
        assertEquals(title, true, title.endsWith(" 72 Clifton Triangle"));
    }

    /** The route's map tab marks each stop of the line by name, in order, on one line through them. */
    @Test
    @Config(shadows = {ReadyMapView.Fragment.class})
    public void theRoutesMapTabMarksItsStopsAlongItsLine() throws InterruptedException {
        BottomBarHostActivity host = openLine72();
        ((ViewPager) host.findViewById(R.id.busCallingPointsViewPager)).setCurrentItem(1);
        // Idling the main looper runs the page change and the map tab's drawing before the
        // recorded markers are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        List<LatLng> positions = new ArrayList<>();
        // Each recorded entry is wrapped in a Marker to read its title and position, in the order
        // the entries were added.
        for (zzah added : ReadyMapView.markers) {
            names.add(new Marker(added).getTitle());
            positions.add(new Marker(added).getPosition());
        }
        assertEquals(LINE_72_STOPS, names);
        assertEquals(1, ReadyMapView.polylines.size());
        // distinct keeps the first of each repeated point in order, so a polyline through A, A, B,
        // C matches markers at A, B, C.
        assertEquals(positions, ReadyMapView.polylines.get(0).getPoints().stream().distinct().collect(Collectors.toList()));
    }

    /** Line 72's calling points opened from the live tab, once their list is filled. */
    private BottomBarHostActivity openLine72() throws InterruptedException {
        BottomBarHostActivity host = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Hidden fragments are skipped; if several visible controllers are attached, the last one
        // wins.
        RouteSearchController live = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof RouteSearchController && !f.isHidden()) {
                live = (RouteSearchController) f;
            }
        }
        assertNotNull("the live tab shows no route search", live);

        // Line 72 outbound from Broadmead (0100BRP90023), as BusRealTimeFragment opens it for a tapped departure
        live.showBusStopCallingPoints("0100BRP90023", "72", "outbound", "First Bus", OperatorGroup.FIRST_BUS, null);
        RecyclerView list = null;
        // The route loads from the backend, so the loop sleeps 50 ms and idles the looper up to
        // 100 times, about five seconds in all, until the list has an adapter with items.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = host.findViewById(R.id.callingPointsRecyclerView);
        }
        assertNotNull("no calling points list", list);
        return host;
    }
}
