/*
 * Pairs a selected callback with an exit callback for each of five tabs: tickets, live times,
 * info, settings and plan.
 */
package app.tracking.navigation;

/**
 * Told when a bottom-bar tab is selected or left.
 */
public interface NavigationListener {
    void onTicketsExit();
    void onLiveTimesExit();
    void onInfoSelected();
    void onInfoExit();
    void onTicketsSelected();
    void onSettingsExit();
    void onPlanExit();
    void onPlanSelected();
    void onLiveTimesSelected();
    void onSettingsSelected();
}
