/*
 * Implemented by whoever owns a search form's station fields, so that each tap is handled as it
 * happens.
 */
package m5

/** Told of taps on the from/to fields (with the text they show) and on the switch button. */
interface SearchIncludeListener {
    fun onSwitchStationsClicked()
    fun onFromStationClicked(fromStation: String)
    fun onToStationClicked(toStation: String)
}
