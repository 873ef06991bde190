/*
 * Forwards each exit straight to the DemoPageView it was given, with no state or checks of its
 * own.
 */
package demorouter;

import javax.inject.Inject;

import demoview.DemoPageView;

/**
 * Hands confirm and close to the demo page screen, which returns its result and finishes.
 */
public class DemoPageRouterImpl implements DemoPageRouter {
    private final DemoPageView view;

    /**
     * Injected, so the dependency graph supplies the view.
     */
    @Inject
    public DemoPageRouterImpl(DemoPageView view) {
        this.view = view;
    }

    @Override
    public void confirmDemo() {
        view.onDemoConfirmed();
    }

    @Override
    public void closeDemo() {
        view.onDemoClosed();
    }
}
