/*
 * Lets a caller hand a DatePickerListener to an implementing object.
 */
package app.inflater;

import app.ralbevio.DatePickerListener;

public interface ListenerSetter {
    void setListener(DatePickerListener listener);
}
