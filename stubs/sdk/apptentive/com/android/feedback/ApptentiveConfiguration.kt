/*
 * Stand-in for the Apptentive in-app feedback SDK, which no registry this project uses serves: just
 * the members the app calls. It keeps the registration, the custom data and the engaged events in
 * memory; it shows no survey or message centre and sends nothing.
 */
package apptentive.com.android.feedback

class ApptentiveConfiguration(val apptentiveKey: String, val apptentiveSignature: String) {
    var shouldSanitizeLogMessages: Boolean = true
}
