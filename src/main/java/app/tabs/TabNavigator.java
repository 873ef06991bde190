/*
 * Translates numeric tab indexes into the string keys that TabRouter selects.
 */
package app.tabs;

import common.TabRouter;

public class TabNavigator implements TabOpener {

    private final TabRouter navigator;

    public TabNavigator(TabRouter navigator) {
        this.navigator = navigator;
    }

    @Override
    public void openTab(int tab) {
        // Only 0, 1, 4 and 6 are mapped, to plan, tickets, info and settings. Any other value,
        // such as 2 or -1, matches no case and selects nothing.
        switch (tab) {
            case 0:
                navigator.selectTab("plan");
                break;
            case 1:
                navigator.selectTab("tickets");
                break;
            case 4:
                navigator.selectTab("info");
                break;
            case 6:
                navigator.selectTab("settings");
                break;
        }
    }
}
