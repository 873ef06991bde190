/*
 * Declares one method that is handed a DalriToActivity to inject into.
 */
package app.dalrito;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.controller.DalriToActivity;

public interface DalriToInjector {
    void inject(DalriToActivity activity);
}
