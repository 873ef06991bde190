/*
 * Callback that passes one string value back from a child screen.
 */
package app.planning.child;

public interface ChildResultListener {
    void deliverValue(String value);
}
