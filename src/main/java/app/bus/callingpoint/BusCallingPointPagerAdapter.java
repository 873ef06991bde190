/*
 * Builds the two tabs of the bus calling-point pager from one set of calling-point data, operator
 * group and starting stop code. The list fragment is added first and the map fragment second. Both
 * fragments share the same listener.
 */
package app.bus.callingpoint;

import androidx.fragment.app.FragmentManager;

import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointData;

import app.bus.callingpoint.list.BusCallingPointListFragment;
import app.bus.callingpoint.map.BusCallingPointMapFragment;
import operators.OperatorGroup;
import pager.BasePagerAdapter;

public class BusCallingPointPagerAdapter extends BasePagerAdapter {
    public BusCallingPointPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Each call appends two more fragments, so the presenter only calls it while the adapter is
     * empty.
     */
    protected void addTabs(BusCallingPointData callingPointData, OperatorGroup operatorGroup, String fromStopCode, BusCallingPointMapListener listener) {
        BusCallingPointListFragment listFragment = BusCallingPointListFragment.newInstance(callingPointData, operatorGroup, fromStopCode);
        listFragment.setListener(listener);
        BusCallingPointMapFragment mapFragment = BusCallingPointMapFragment.newInstance(callingPointData, operatorGroup, fromStopCode);
        mapFragment.setListener(listener);
        // Order matters: the presenter casts item 1 to BusCallingPointMapFragment, so the map must
        // be added second.
        addFragment(listFragment);
        addFragment(mapFragment);
    }
}
