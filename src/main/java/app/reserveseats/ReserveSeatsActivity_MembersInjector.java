/*
 * Sets four dependencies on a ReserveSeatsActivity by writing them straight into its fields: a
 * network manager, a preferences manager, a seat reservation presentation and a DashboardView,
 * which goes into mSeatReservationAnalytics. Each static method assigns one field and touches
 * nothing else, so the calls can run in any order. Values are stored as given, with no null
 * checks.
 */
package app.reserveseats;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity;

import analytics.DashboardView;
import network.NetworkManager;
import seatreservation.SeatReservationPresentation;

public final class ReserveSeatsActivity_MembersInjector {
    public static void injectNetworkManager(ReserveSeatsActivity reserveSeatsActivity, NetworkManager networkManager) {
        reserveSeatsActivity.mNetworkManager = networkManager;
    }

    public static void injectPreferencesManager(ReserveSeatsActivity reserveSeatsActivity, PreferencesManager preferencesManager) {
        reserveSeatsActivity.mPreferencesManager = preferencesManager;
    }

    public static void injectPresentation(ReserveSeatsActivity reserveSeatsActivity, SeatReservationPresentation seatReservationPresentation) {
        reserveSeatsActivity.mPresentation = seatReservationPresentation;
    }

    public static void injectSeatReservationAnalytics(ReserveSeatsActivity reserveSeatsActivity, DashboardView dashboardView) {
        reserveSeatsActivity.mSeatReservationAnalytics = dashboardView;
    }
}
