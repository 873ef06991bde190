/*
 * Contract for injecting dependencies into a GalneTorActivity instance.
 */
package app.galnetor.di;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity;

public interface GalneTorMembersInjector {

    void inject(GalneTorActivity instance);

}
