/*
 * Stateless date and pass helpers. They reformat and compare yyyy-MM-dd strings and build lists of
 * recent years. They also parse a year-and-price text, check a date against a window around today,
 * and show a date picker limited to the next 29 days. Methods that use "today" read the clock on
 * each call. Methods that parse dates throw DateTimeParseException on other formats, except
 * reformatDate, which catches it.
 */
package ui

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.firstgreatwestern.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar
import garvoria.types.GarvoriaType

object DateUtils2 {

    /**
     * Converts yyyy-MM-dd to dd/MM/yyyy, e.g. "2024-03-05" gives "05/03/2024". Input that fails
     * the isBlank check gives "" and a parse failure gives null.
     */
    fun reformatDate(inputDate: String): String? {
        var newDate: String? =
            ""
        try {
            if (!inputDate.isBlank()) {
                val inputFormat =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val outputFormat =
                    DateTimeFormatter.ofPattern("dd/MM/yyyy")
                val date = LocalDate.parse(inputDate, inputFormat)
                val formattedDate = date.format(outputFormat)
                newDate = formattedDate
            }
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            newDate = null
        }
        return newDate
    }

    /**
     * Maps a garvoria display name to a label and drawable, or null when the name is unknown. Only
     * 16-17 uses a fixed label; the others echo the input name.
     */
    fun getGarvoriaDetails(garvoriaName: String?): Pair<String?, Int>? {
        // when compares names with equals, so a null name falls through to else and returns null.
        return when (garvoriaName) {
            GarvoriaType.GARVORIA_16_17.displayName -> Pair(
                "16-17 Garvoria",
                R.drawable.garvoria_16_17
            )

            GarvoriaType.GARVORIA_16_25.displayName -> Pair(
                garvoriaName,
                R.drawable.garvoria_16_25
            )

            GarvoriaType.GARVORIA_26_30.displayName -> Pair(
                garvoriaName,
                R.drawable.garvoria_26_30
            )

            GarvoriaType.GARVORIA_DEVONCORNWALL.displayName -> Pair(
                garvoriaName,
                R.drawable.garvoria_devon_cornwall
            )

            GarvoriaType.GARVORIA_TWO_TOGETHER.displayName -> Pair(
                garvoriaName,
                R.drawable.garvoria_two_together
            )

            GarvoriaType.GARVORIA_FAMILY_FRIENDS.displayName -> Pair(
                garvoriaName,
                R.drawable.garvoria_family_friends
            )

            GarvoriaType.GARVORIA_NETWORK.displayName -> Pair(
                garvoriaName,
                R.drawable.garvoria_network
            )

            GarvoriaType.GARVORIA_SENIOR.displayName -> Pair(
                garvoriaName,
                R.drawable.garvoria_senior
            )
            else -> null
        }
    }


    /**
     * Offsets count back from the current year. If endOffset is less than startOffset, the range
     * is empty and so is the result.
     */
    fun getYearRange(
        startOffset: Int,
        endOffset: Int
    ): List<Int> {
        val year = Calendar.getInstance().get(
            Calendar.YEAR
        )
        val result: MutableList<Int> = ArrayList()

        // Each offset adds two years, so overlapping pairs repeat. For the current year 2024 with
        // offsets 0..1 this gives 2024, 2023, 2023, 2022 before distinct and sorted.
        for (i in startOffset..endOffset) {
            val currentYear = year - i
            result.add(currentYear)
            result.add(currentYear - 1)
        }
        // For the existing example, 2024 with offsets 0..1, the result is [2022, 2023, 2024], in
        // ascending order.
        return result.distinct().sorted()
    }

    fun parseYearPrice(input: String): Pair<Int, Int>? {
        // Takes the first number followed by "Year", then the first whole number after a £, $ or €
        // sign, ignoring case. E.g. "2 Year pass £150" gives (2, 150), and "£150.50" yields 150.
        // No match returns null. Numbers too large for Int make toInt throw.
        val regex = "\\b(\\d+)\\s*Year.*?[£$€](\\d+)\\b".toRegex(RegexOption.IGNORE_CASE)
        val matchResult = regex.find(input)
        return matchResult?.let {
            val (year, price) = it.destructured
            Pair(year.toInt(), price.toInt())
        }
    }

    fun isWithinBookingWindow(date: String): Boolean {
        val formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val dueDateStr: LocalDate =
            LocalDate.parse(date, formatter)
        val currentDate: LocalDate =
            LocalDate
                .now()
        // The window is inclusive from 29 days before today to 30 days after. E.g. on 2024-03-10
        // it runs from 2024-02-10 to 2024-04-09.
        val minDueDate =
            currentDate.minusDays(29) // Subtract 29 days from current date
        val maxDueDate =
            currentDate.plusDays(30) // Add 30 days to current date
        return !dueDateStr.isBefore(minDueDate) && !dueDateStr.isAfter(maxDueDate)
    }

    fun showDatePicker(
        context: Context,
        onDateSelected: (String) -> Unit
    ) {
        // The same Calendar is advanced after min is read, so max falls exactly 29 days later at
        // the same time of day.
        val currentDate = Calendar.getInstance()
        val minDateTimestamp = currentDate.timeInMillis
        currentDate.add(Calendar.DAY_OF_MONTH, 29)
        val maxDateTimestamp = currentDate.timeInMillis
        val datePickerDialog = DatePickerDialog(
            context,
            { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                val selectedDate = LocalDate.of(
                    year,
                    month + 1,
                    dayOfMonth
                )
                // The picker reports zero-based months, hence month + 1 above. The result is
                // dd/MM/yyyy, not the yyyy-MM-dd that the other helpers parse.
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                val formattedDate =
                    selectedDate.format(formatter)
                onDateSelected(formattedDate)
            },
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )

        // Selection is limited to today through 29 days ahead, and the picker opens on today's
        // date.
        datePickerDialog.datePicker.minDate = minDateTimestamp
        datePickerDialog.datePicker.maxDate = maxDateTimestamp
        datePickerDialog.show()
    }

    /**
     * Returns a signed day count, e.g. 2024-03-01 to 2024-03-05 gives 4; an end date before the
     * start date gives a negative number.
     */
    fun daysBetween(
        startDate: String,
        endDate: String
    ): Long {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // Convert start and end dates to LocalDate
        val minDate =
            LocalDate.parse(startDate, formatter)
        val maxDate =
            LocalDate.parse(endDate, formatter)
        // Calculate the number of days between the two dates
        return ChronoUnit.DAYS.between(minDate, maxDate)
    }

}
