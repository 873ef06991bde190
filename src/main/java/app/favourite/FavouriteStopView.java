/*
 * View contract for a favourite-stop screen: error and message display, date and time pickers
 * seeded with a Calendar, and the favourited state.
 */
package app.favourite;

import java.util.Calendar;

import app.navigation3.ViewCreatedListener;

public interface FavouriteStopView extends ViewCreatedListener {
    /**
     * Shows an error message.
     */
    void showErrorMessage(String error);

    void showDatePicker(final Calendar datetime, boolean initialTime);

    void showTimePicker(final Calendar datetime, boolean initialTime, String selectedDate);

    void setFavourited(boolean isFavourited);

    void showMessage(String message);
}
