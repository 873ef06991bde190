/*
 * View contract that shows a TodTicket and receives the root view and saved state once the view
 * has been created.
 */
package app.tickets.todinfo;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import app.navigation3.ViewCreatedListener;

public interface TodTicketsView extends ViewCreatedListener {
    void showTodTicket(TodTicket currentTod);

    @Override
    void onViewCreated(View rootView, Bundle savedInstanceState);
}
