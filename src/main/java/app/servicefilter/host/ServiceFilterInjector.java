/*
 * Single inject method; it must run before any of the activity's injected fields are read.
 */
package app.servicefilter.host;

import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity;

/**
 * Component entry point that fills the injected members of a SelectServiceFilterActivity.
 */
public interface ServiceFilterInjector {

    void inject(SelectServiceFilterActivity activity);
}
