/*
 * Puts the tabs adapter and the pager presenter into a TabsFragment's fields; each method sets one
 * field, independent of the other.
 */
package tabs;

import app.tickets.tabs.TicketTabsAdapter;


public final class ScreenMembersInjector {
    public static void injectNavigator(TabsFragment instance, TicketTabsAdapter ticketTabsAdapter)
    {
        instance.adapter = ticketTabsAdapter;
    }

    public static void injectPresenter(TabsFragment instance, PagerPresenter pagerPresenter)
    {
        instance.presenter = pagerPresenter;
    }
}
