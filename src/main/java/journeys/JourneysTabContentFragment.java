package journeys;

import com.selridex.app.controller.BackstackFragment;

import dashboard2.DashboardFragment;

/**
 * Root of the plan tab when the dashboard feature is off: the nearby map and journey planner
 * screen in the tab's child back stack.
 */
public class JourneysTabContentFragment extends BackstackFragment {

    public static JourneysTabContentFragment newInstance() {
        return new JourneysTabContentFragment();
    }

    @Override
    protected void showInitialScreen() {
        replaceFragment(DashboardFragment.newInstance());
    }

    @Override
    protected void injectDependencies() {
        // The dashboard screen injects itself.
    }
}
