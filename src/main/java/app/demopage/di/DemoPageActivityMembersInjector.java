/*
 * Declares one entry point that fills the injectable members of a given DemoPageActivity.
 */
package app.demopage.di;

import com.selridex.demopage.controller.DemoPageActivity;

public interface DemoPageActivityMembersInjector {
    void inject(DemoPageActivity instance);
}
