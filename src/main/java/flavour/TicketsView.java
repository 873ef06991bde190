/*
 * Contract TicketsPresenter fulfils: view-created hook, tab selection, page visibility and
 * back-press handling.
 */
package flavour;

import app.navigation3.ViewCreatedListener;

public interface TicketsView extends ViewCreatedListener {

    void selectMyTicketsTab();

    void notifyAdapterVisibility(boolean value);

    boolean onBackPressed();
}
