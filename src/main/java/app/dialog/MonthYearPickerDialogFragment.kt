/*
 * Lets the user pick a month and a year, then reports the choice to an OnDateSetListener.
 * onCreateDialog restores titleId and builds an AlertDialog around the lazily inflated
 * contentView. It then sets the title, starts the year picker at maxYear with only the months up
 * to defaultMonth, and colours the buttons once the dialog is shown. Changing the year swaps the
 * month list between that limited set and all months. Only titleId is kept in saved state.
 */
package app.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import java.text.DateFormatSymbols
import java.util.Calendar
import com.firstgreatwestern.R

class MonthYearPickerDialogFragment : DialogFragment() {


    /**
     * MONTH is 0-based, so this is the previous month's index, or -1 in January. For a current
     * year Y: in March it is 1, giving defaultMonth 1 and maxYear Y-15; in January, defaultMonth
     * becomes 11 and maxYear Y-16.
     */
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)-1
    private val defaultYear = Calendar.getInstance().get(Calendar.YEAR) - 15
    private val defaultMonth = if (currentMonth == -1) 11 else currentMonth
    private val maxYear = if (currentMonth == -1) defaultYear-1 else defaultYear
    private val minYear = maxYear-125
    private val monthNames = DateFormatSymbols().shortMonths
    private var titleId = 0
    // Months selectable in the latest year: up to and including defaultMonth
    private val availableMonthNames = monthNames.mapIndexedNotNull { i, s -> if (i > defaultMonth) null else s }.toTypedArray()

    private var onDateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * The buttons are recoloured in the show listener because getButton returns them only after
     * the dialog has been shown.
     */
    private fun attachShowListener(dialog: AlertDialog) {
        dialog.setOnShowListener {
            with(it as AlertDialog) {
                getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this@MonthYearPickerDialogFragment.context!!, R.color.dialog_button))
                getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this@MonthYearPickerDialogFragment.context!!, R.color.dialog_button))
            }
        }
    }

    private fun setPickerValues(monthNames: Array<String>) {
        val monthPicker = contentView.findViewById<NumberPicker>(R.id.month_picker)
        // displayedValues is cleared first, so the old array never has to match the new range
        // while minValue and maxValue change.
        monthPicker.displayedValues = null
        monthPicker.minValue = 0
        monthPicker.maxValue = monthNames.size - 1
        monthPicker.displayedValues = monthNames
    }

    private fun setTitleText() {
        contentView.findViewById<TextView>(R.id.title_text).text = getString(titleId)
    }

    private fun setupYearPicker() {
        val yearPicker = contentView.findViewById<NumberPicker>(R.id.year_picker).apply {
            minValue = minYear
            maxValue = maxYear
            value = maxYear
        }

        // Moving onto maxYear limits the months to availableMonthNames, and moving off it restores
        // all months; between two other years neither branch runs.
        yearPicker.setOnValueChangedListener { _, oldValue, newValue ->
            when {
                newValue == maxYear -> setPickerValues(availableMonthNames)
            }

            when {
                oldValue == maxYear -> setPickerValues(monthNames)
            }
        }
    }

    private fun buildDialog(): AlertDialog = AlertDialog.Builder(activity).apply {
        setView(contentView)
        setPositiveButton(android.R.string.ok) { _, _ -> notifyDateSet() }
        setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
    }.create()

    /**
     * Inflated once, on first use, so every helper edits the same views that buildDialog places in
     * the dialog.
     */
    private val contentView: View by lazy {
        activity!!.layoutInflater.inflate(R.layout.dialog_month_year_picker,
            null
        )
    }

    private fun notifyDateSet() {
        val yearPicker: NumberPicker? = contentView.findViewById(R.id.year_picker)
        val monthPicker: NumberPicker? = contentView.findViewById(R.id.month_picker)

        val year = when(yearPicker) {
            null -> -1
            else -> yearPicker.value
        }
        val month = when(monthPicker) {
            null -> -1
            else -> monthPicker.value + 1 //Month picker values are 0-based; the listener receives a 1-based month
        }

        // The view is null and the day is always -1; year and month are -1 when their picker is
        // missing.
        onDateSetListener?.onDateSet(
                null,
                year,
                month,
                -1
        )
    }

    fun setOnDateSetListener(onDateSetListener: DatePickerDialog.OnDateSetListener?) {
        this.onDateSetListener = onDateSetListener
    }

    /**
     * This must be a string resource id set before onCreateDialog, because setTitleText passes it
     * to getString.
     */
    fun setTitleId(id: Int){
        titleId = id
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("title_id", titleId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let { titleId = it.getInt("title_id", titleId) }
        val dialog = buildDialog()

        setTitleText()
        setupYearPicker()
        // Starts with the limited month list because the year picker starts at maxYear.
        setPickerValues(availableMonthNames)
        attachShowListener(dialog)

        return dialog
    }
}
