/*
 * Two exits, each a single call with no arguments and no result.
 */
package demorouter;

/**
 * Leaves the demo page, confirmed or closed.
 */
public interface DemoPageRouter {
    void confirmDemo();

    void closeDemo();
}
