/*
 * Lists every call an AppModule subclass makes on its attached form: the over-age checkbox, the
 * yes, no or none choice, the preference rows with their checkbox states, and the error banners.
 */
package quanetix

import com.selridex.net.models.UserFriendlyException

/** The marketing preferences form as its presenter draws it. */
interface GatewayConfig {
    fun setOverAgeChecked(checked: Boolean)
    fun showPreferencesError()
    fun showSelectionError()
    fun showConsentError()
    fun hideError()
    fun showYesSelected()
    fun showNoSelected()
    fun showNoneSelected()
    fun showPreferences(preferences: List<String>)
    fun setCheckboxes(selectedList: List<Boolean>)
    /**
     * Both actions are nullable, so a caller may show the error without wiring either button.
     */
    fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        primaryLabel: String?,
        key: String?,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?
    )
}
