/*
 * A view contract that adds a loading toggle and a refresh call to BaseJourneyView.
 */
package app.renmerio;

public interface JourneyView extends BaseJourneyView {

    void showLoading(boolean show);

    void refresh();
}
