/*
 * Callbacks of a tabs screen: start, refresh, stop, switching between two tabs, and back.
 */
package tabs;

import app.styles.BaseView;

public interface TabsView extends BaseView
{
    void onStart();

    void onRefresh();

    void onStop();

    void showFirstTab();

    void showSecondTab();

    void onBackRequested();
}
