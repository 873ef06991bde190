/*
 * Single-method contract that turns something on or off through a boolean.
 */
package app.obteza;

public interface BookingToggle {
    void setEnabled(boolean enabled);
}
