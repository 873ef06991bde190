/*
 * Result of the consent form: the over-age flag and the chosen preference texts.
 */
package quanetix

data class QuaneTixStatus(
    val isUserOverAge: Boolean,
    val selectedPreferences: List<String>
)
