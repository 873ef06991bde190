/*
 * Holds one DemoPageActivity and hands it out as the page's DemoPageView. It passes a given
 * DemoPageRouterImpl through unchanged as the DemoPageRouter.
 */
package app.demopage.di;

import com.selridex.demopage.controller.DemoPageActivity;

import demoview.DemoPageView;

import demorouter.DemoPageRouter;
import demorouter.DemoPageRouterImpl;

public class DemoPageModule {
    DemoPageActivity activity;

    public DemoPageModule(DemoPageActivity activity) {
        this.activity = activity;
    }

    DemoPageView provideView() {
        return activity;
    }

    DemoPageRouter provideRouter(DemoPageRouterImpl demoPageRouter) {
        return demoPageRouter;
    }
}
