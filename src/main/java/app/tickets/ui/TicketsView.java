/*
 * Tickets screen contract extending BaseTicketsView. bindContext supplies an Android Context, and
 * the remaining no-result calls show or hide individual sections, dialogs, and loading and offline
 * indicators. Further calls refresh the tickets, show a status message and show an empty state.
 */
package app.tickets.ui;

import android.content.Context;

import app.common.BaseTicketsView;

public interface TicketsView extends BaseTicketsView {

    void bindContext(Context context);

    void showConfirmButton();
    void showDateSelector();
    void showPassengerCount();
    void showFareBreakdown();
    void hideFareBreakdown();
    void showSeatSelection();
    void hideUpgradeOptions();
    void showUpgradeOptions();
    void showCancelButton();
    void showHeader();
    void showInfo();
    void hideInfo();
    void showPromotion();
    void showReturnDate();
    void showTerms();
    void showTimeSelector();
    void showValidity();
    void showErrorDialog();
    void dismissDialog();
    void showLoadingIndicator();
    void hideLoadingIndicator();
    void refreshTickets();
    void showOfflineMessage();
    void hideOfflineMessage();
    void showStatusMessage(String message);
    void showEmptyState();
}
