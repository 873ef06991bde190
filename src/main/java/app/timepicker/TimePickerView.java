/*
 * Lists the calls that TimePickerPresenter implements for the picker dialog: setting bounds, modes
 * and dates, building and binding the dialog, checking confirm state again and tearing down.
 */
package app.timepicker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Calendar;

public interface TimePickerView {

    void setEarliestDate(Calendar earliestDate);

    void setTimeKind(String timeKind);

    void setArriveByMode(boolean arriveByMode);

    void setLeaveAtMode(String leaveAtMode);

    void setDatesLocked(Boolean locked);

    AlertDialog showPickerDialog(View view, ContextThemeWrapper themedContext, Calendar selectedDate);

    void bindView(View view, ContextThemeWrapper themedContext);

    void confirmSelection();

    void setLatestDate(Calendar latestDate);

    void setBannerText(String text);

    void refreshConfirmState();

    void setSelectedDate(Calendar calendar);

    void setTimeOfDay(Calendar calendar);

    void terminate();

    void checkUnconfirmed();
}
