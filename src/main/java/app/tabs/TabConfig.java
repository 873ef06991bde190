/*
 * Sends each bottom-menu selection to exactly one BottomBarNavigator call, passing the negated
 * reselected flag. Several tabs share a target: TV, info and account all call showAccount. The
 * navigator is the only state held.
 */
package app.tabs;

import app.navigation3.NavigationController;
import bottombarnavigation.BottomBarNavigator;

/**
 * Maps the bottom menu's tabs onto the host's tab screens: plan to journeys, departures to the
 * live (bookings) root, TV, info and account to the account root, more to the more root, settings
 * to the settings root. A first selection animates, a reselection does not.
 */
public class TabConfig implements NavigationController {

    private final BottomBarNavigator navigator;

    public TabConfig(BottomBarNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void showPlan(boolean reselected) {
        // For example, a first tap on plan calls showJourneys(true), and a repeat tap calls
        // showJourneys(false).
        navigator.showJourneys(!reselected);
    }

    @Override
    public void showTickets(boolean reselected) {
        navigator.showTickets(!reselected);
    }

    @Override
    public void showDepartures(boolean reselected) {
        navigator.showBookings(!reselected);
    }

    @Override
    public void showTv(boolean reselected) {
        navigator.showAccount(!reselected);
    }

    @Override
    public void showInfo(boolean reselected) {
        navigator.showAccount(!reselected);
    }

    @Override
    public void showMore(boolean reselected) {
        // The more tab calls the navigator's showSettings.
        navigator.showSettings(!reselected);
    }

    @Override
    public void showSettings(boolean reselected) {
        // The settings tab calls the navigator's showPayments.
        navigator.showPayments(!reselected);
    }

    @Override
    public void showAccount(boolean reselected) {
        navigator.showAccount(!reselected);
    }
}
