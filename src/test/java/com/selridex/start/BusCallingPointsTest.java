package com.selridex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.main.controller.BottomBarHostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.journey.RouteSearchController;
import operators.OperatorGroup;

/** The bus calling points screen, opened from the live tab as a tapped departure of a stop opens it, with the route from the backend. */
public class BusCallingPointsTest extends BackendAppTest {

    @Test
    public void aStopsDepartureShowsTheCallingPointsOfItsLine() throws InterruptedException {
        BottomBarHostActivity host = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(2);
        shadowOf(Looper.getMainLooper()).idle();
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
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = host.findViewById(R.id.callingPointsRecyclerView);
        }
        assertNotNull("no calling points list", list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> stops = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            stops.add(((TextView) list.getChildAt(i).findViewById(R.id.callingPointStationName)).getText().toString());
        }
        assertEquals(List.of("Bristol Temple Meads Station", "Broadmead Union Street", "Clifton Triangle"), stops);
    }
}
