/*
 * Single-method callback: onAction takes no arguments and returns nothing.
 */
package app.ui.callbacks;

public interface ActionListener {
    void onAction();
}
