/*
 * Receives the two exits from DemoPageRouterImpl, one call for each.
 */
package demoview;

/**
 * The demo page screen: what happens when the demo is confirmed or closed.
 */
public interface DemoPageView {
    void onDemoConfirmed();

    void onDemoClosed();
}
