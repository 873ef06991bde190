/*
 * Lets tabs ask the host to open a tab's root screen, with or without animation, and to react when
 * the session or account state changes.
 */
package bottombarnavigation;

/**
 * The bottom-bar host's side of tab navigation: each show method opens one tab's root screen.
 */
public interface BottomBarNavigator {
    void showHome();

    void showTickets(boolean animate);

    void showJourneys(boolean animate);

    void showSettings(boolean animate);

    void showAccount(boolean animate);

    void showBookings(boolean animate);

    void showPayments(boolean animate);

    void onSessionChanged(boolean validSession);

    void onAccountUpdated(boolean authStateValid);
}
