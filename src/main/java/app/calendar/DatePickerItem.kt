package app.calendar

/** One page of the date pager: the label it shows and the date value (yyyy-MM-dd) it stands for. */
data class DatePickerItem(val label: String, val value: String)
