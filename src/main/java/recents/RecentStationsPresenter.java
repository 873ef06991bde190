/*
 * Forwards to a ViewLifecycle: attach hands the root view and saved state to onViewCreated, and
 * setStations hands over the board list.
 */
package recents;

import android.os.Bundle;
import android.view.View;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import java.util.List;

import qc.ViewLifecycle;

/**
 * Presents the recently viewed departure boards of the live times tab on its list view.
 */
public class RecentStationsPresenter {

    private final ViewLifecycle view;

    public RecentStationsPresenter(ViewLifecycle view) {
        this.view = view;
    }

    /**
     * Binds the list to the tab's view; setStations needs this done first.
     */
    public void attach(View root, Bundle savedInstanceState) {
        view.onViewCreated(root, savedInstanceState);
    }

    /**
     * A null list shows the empty state.
     */
    public void setStations(List<RecentStationDepartureBoard> stations) {
        // Collections.emptyList is immutable, so the view must not modify what it receives; a
        // non-null list is passed on as it is, without a copy.
        view.showDepartureBoards(stations != null ? stations : java.util.Collections.emptyList());
    }
}
