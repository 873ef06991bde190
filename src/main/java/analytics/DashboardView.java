/*
 * Callbacks a dashboard screen exposes for ticket refresh, loading, error, retry and empty states.
 */
package analytics;

import tracking.Trackable;

public interface DashboardView extends Trackable {

    void refreshTickets();

    void showLoading();

    void hideLoading();

    void showError();

    void onRetry();

    void showEmptyState();
}
