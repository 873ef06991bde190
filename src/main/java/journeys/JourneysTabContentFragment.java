/*
 * A RouteSearchController whose first screen is a DashboardFragment, put in through
 * replaceFragment when the controller asks for its initial screen.
 */
package journeys;

import app.journey.RouteSearchController;

import dashboard2.DashboardFragment;

/**
 * Root of the plan tab when the dashboard feature is off: the nearby map and journey planner
 * screen in the tab's child back stack. It is the route search of the screens the dashboard opens
 * (stop and station boards, bus routes), which take their parent as that route search.
 */
public class JourneysTabContentFragment extends RouteSearchController {

    public static JourneysTabContentFragment newInstance() {
        return new JourneysTabContentFragment();
    }

    @Override
    protected void showInitialScreen() {
        // Every call builds a new dashboard instance.
        replaceFragment(DashboardFragment.newInstance());
    }
}
