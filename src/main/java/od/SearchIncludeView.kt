/*
 * The host sets each field's text, runs the switch animation and forwards its own onViewCreated
 * here.
 */
package od

import android.os.Bundle
import android.view.View

/** The from/to station fields of a search form, with the switch button between them. */
interface SearchIncludeView {
    fun setToStation(toStation: String?)
    fun setFromStation(fromStation: String?)
    fun animateSwitchAction()
    fun onViewCreated(view: View, savedInstanceState: Bundle?)
}
