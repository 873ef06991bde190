/*
 * Holds the marketing-consent state and its validation for a GatewayConfig view: a three-way
 * contact choice, the over-age flag and the selected preference indices. Each input setter updates
 * state and then calls updateView, which redraws the whole view from that state. Errors appear
 * only after isComplete has run once.
 */
package quanetix

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class QuaneTixPresenter: AppModule() {
    private var isUserOverAge = false
    /**
     * Only isComplete sets this, and nothing resets it, so errors stay enabled afterwards.
     */
    private var hasBeenSubmitted = false

    enum class ContactMe {
        EMPTY,
        NO,
        YES
    }

    // Clears the selected preferences whenever the contact choice changes.
    private class ContactMePreferenceDelegate(
        initialValue: ContactMe,
        private val presenter: QuaneTixPresenter
    ) : ObservableProperty<ContactMe>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: ContactMe, newValue: ContactMe) {
            // Going from YES to NO and back drops earlier selections, while choosing the same
            // option again keeps them.
            if (oldValue != newValue) presenter.selectedIndices = emptySet()
        }
    }

    private var contactMePreference: ContactMe by ContactMePreferenceDelegate(ContactMe.EMPTY, this)
    /**
     * Indices into quaneTix. Set.plus keeps insertion order, so buildStatus lists preferences in
     * the order they were chosen.
     */
    private var selectedIndices: Set<Int> = emptySet()

    /**
     * Must be set by setQuaneTix before buildStatus runs, or the access throws.
     */
    private lateinit var quaneTix: List<String>

    override fun setUserOverAge(isOver: Boolean) {
        isUserOverAge = isOver
        updateView()
    }

    override fun buildStatus(): QuaneTixStatus {
        return QuaneTixStatus(
            isUserOverAge,
            selectedIndices.map { quaneTix[it] }
        )
    }

    override fun setPreferenceSelected(index: Int, selected: Boolean) {
        selectedIndices = if (selected) selectedIndices + index else selectedIndices - index
        updateView()
    }

    override fun selectYes() {
        contactMePreference = ContactMe.YES
        updateView()
    }

    override fun selectNo() {
        contactMePreference = ContactMe.NO
        updateView()
    }

    override fun setQuaneTix(quaneTix: List<String>) {
        this.quaneTix = quaneTix
        getView()?.showPreferences(this.quaneTix)
        updateView()
    }

    override fun isComplete(): Boolean {
        hasBeenSubmitted = true
        updateView()
        // Example: with YES chosen, over-age ticked and nothing selected, this returns false, and
        // updateView has just shown the selection error. NO always counts as complete.
        return when (contactMePreference) {
            ContactMe.YES -> selectedIndices.isNotEmpty() && isUserOverAge
            ContactMe.EMPTY -> false
            else -> true
        }
    }

    override fun attach(view: GatewayConfig) {
        // Covers a view that attaches after setQuaneTix ran and so missed the rows drawn then.
        if (::quaneTix.isInitialized) view.showPreferences(quaneTix)
        super.attach(view)
        updateView()
    }

    override fun updateView() {
        // Nothing is drawn until setQuaneTix runs, because the checkbox list is sized from
        // quaneTix.
        if (!::quaneTix.isInitialized) return
        getView()?.apply {

            val hasValidationError = when(contactMePreference) {
                ContactMe.NO -> {
                    showNoneSelected()
                    false
                }
                ContactMe.EMPTY -> {
                    showNoSelected()
                    if (hasBeenSubmitted) {
                        showConsentError()
                        true
                    } else false
                }
                ContactMe.YES -> {
                    showYesSelected()
                    when {
                        // Over-age is checked before selections, so when both are missing only the
                        // over-age message appears.
                        hasBeenSubmitted && !isUserOverAge -> {
                            showPreferencesError()
                            true
                        }
                        hasBeenSubmitted && selectedIndices.isEmpty() -> {
                            showSelectionError()
                            true
                        }
                        else -> false
                    }
                }
            }

            setOverAgeChecked(isUserOverAge)
            setCheckboxes(quaneTix.indices.map { it in selectedIndices })

            // A branch that showed an error returns true, which keeps that message visible; every
            // other path clears it.
            if (!hasValidationError) hideError()
        }
    }
}
