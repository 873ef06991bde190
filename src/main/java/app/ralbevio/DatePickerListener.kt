package app.ralbevio

/**
 * The screen that list holders with a date picker report to; the holders only keep it, and the
 * screen's own view contract carries the date calls.
 */
interface DatePickerListener
