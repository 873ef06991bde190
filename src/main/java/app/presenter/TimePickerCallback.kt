/*
 * Interface for the time picker dialog. Implementers supply the nine abstract members. The default
 * on-methods translate the presenter's event names into those members, so a presenter can report
 * events without knowing the dialog's own method names.
 */
package app.presenter

import java.util.Calendar

/**
 * What the time picker's presenter tells its dialog: confirm, the leave-at / arrive-by choice, a
 * picked date or time, a reset to now, and a tap on the date strip that opens the full calendar.
 * The presenter reports under its own event names; each forwards to the dialog's member.
 */
interface TimePickerCallback {
    fun onConfirm()
    fun selectArriveBy()
    fun selectLeaveAt()
    fun showDatePicker(title: String?, targetDate: Calendar, minDate: Calendar?, maxDate: Calendar?)
    fun resetToNow()
    fun onSelectionUpdated()
    fun setDate(year: Int, month: Int, day: Int)
    fun setTime(hour: Int, minute: Int)
    fun adjustWindowPosition()

    /**
     * Cancelling does not close anything here; it only reports the selection as updated.
     */
    fun onCancel() = onSelectionUpdated()
    fun onNowSelected() = resetToNow()
    fun onArriveBySelected() = selectArriveBy()
    fun onLeaveAtSelected() = selectLeaveAt()
    fun onDateSelected(year: Int, month: Int, day: Int) = setDate(year, month, day)
    fun onTimeSelected(hour: Int, minute: Int) = setTime(hour, minute)
    fun onCheckUnconfirmed() = adjustWindowPosition()
    /**
     * The arguments pass through in order: the time kind becomes the picker's title, the selected
     * date its target, and the earliest and latest dates its nullable bounds.
     */
    fun onSingleTap(timeKind: String?, selectedDate: Calendar, earliestDate: Calendar?, latestDate: Calendar?) =
        showDatePicker(timeKind, selectedDate, earliestDate, latestDate)
}
