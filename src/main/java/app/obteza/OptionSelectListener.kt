/*
 * Interface through which the delivery option list reports the row the user chose.
 */
package app.obteza

/** Told which delivery option the user picked in the option list. */
interface OptionSelectListener {
    fun onOptionSelected(option: SelectedOption)
}
