/*
 * Declares the single call that injects dependencies into a given CollectActivity.
 */
package app.obvoria.di;

import com.selridex.main.tabs.tickets.rail.screens.collectatstation.controller.CollectActivity;

public interface CollectActivityInjector {
    void injectActivity(CollectActivity collectActivity);
}
