/*
 * Fragment view over a TicketListHost that shows a title, a dated message and whole page states.
 */
package app.journey.loading;

import java.util.Date;

import app.styles.BaseFragmentView;

public interface TicketListView extends BaseFragmentView<TicketListHost> {
    void showTitle(String t);

    void showMessage(String m, Date until, String text);

    void renderPage(TicketListState state);
}
