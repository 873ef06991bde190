/*
 * Display contract for loading, error and empty states and for clearing items.
 */
package app.welvimex;

import app.analytics.ScreenTrackingView;

public interface SearchHistoryView extends ScreenTrackingView {

    void showError();

    void showEmpty();

    void showLoading();

    void hideLoading();

    void clearItems();

}
