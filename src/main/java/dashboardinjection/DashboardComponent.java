/*
 * Declares the call that fills a DashboardFragment's injected fields.
 */
package dashboardinjection;

import dashboard2.DashboardFragment;

/**
 * Subcomponent of the dashboard screen, made from {@link DashboardModule} by the app component.
 */
public interface DashboardComponent {
    void inject(DashboardFragment fragment);
}
