/*
 * Turns each assignment of the marketing option list into a view update: a null list shows the
 * retry state, an empty one hides the content, and otherwise the third element of every entry is
 * shown as a preference.
 */
package app.registration

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MarketingOptionsObserver(
    defaultValue: List<Triple<Int, String, String>>?,
    private val presenter: RegistrationPresenter
) : ObservableProperty<List<Triple<Int, String, String>>?>(defaultValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<Triple<Int, String, String>>?,
        newValue: List<Triple<Int, String, String>>?
    ) {
        when {
            newValue == null -> presenter.getView()?.showRetryState()
            newValue.isEmpty() -> presenter.getView()?.hideContent()
            else -> presenter.getView()?.showPreferences(newValue.map { it.third })
        }
    }
}
