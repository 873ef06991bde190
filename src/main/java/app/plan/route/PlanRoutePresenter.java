/*
 * Presenter contract for planning a route or an alternative between two places on a date.
 */
package app.plan.route;

import app.rail.net.BaseTicketView;

public interface PlanRoutePresenter extends BaseTicketView {

    void planRoute(String origin, String destination, String date);

    void planAlternativeRoute(String origin, String destination, String date);
}
