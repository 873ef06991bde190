/*
 * There is one call per tab, and each takes the same flag, so an implementer can treat a second
 * tap on the tab already shown differently from a switch to another tab.
 */
package app.navigation3;

/**
 * Receives the bottom navigation's tab actions; reselected is true when the tab already shown is
 * tapped again.
 */
public interface NavigationController {
    void showPlan(boolean reselected);

    void showTickets(boolean reselected);

    void showDepartures(boolean reselected);

    void showTv(boolean reselected);

    void showInfo(boolean reselected);

    void showMore(boolean reselected);

    void showSettings(boolean reselected);

    void showAccount(boolean reselected);
}
