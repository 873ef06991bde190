/*
 * Connects the app to the Apptentive feedback SDK: registering it, triggering events, opening its
 * message center and attaching custom device and person data. Each override forwards to static
 * Apptentive calls, and the preferences manager is used only to read the selected region.
 */
package app.feedback

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration
import com.selridex.app.persistence.PreferencesManager
import com.google.firebase.iid.FirebaseInstanceId

class ApptentiveFeedback(private val mPreferencesManager: PreferencesManager) : AnalyticsTracker {

    override fun setInstalledAppData(context: Context) {
        val pm = context.packageManager
        // A launch intent exists only if the mTickets package is installed and launchable, so
        // whether one comes back picks which label is stored as custom device data.
        val data = pm.getLaunchIntentForPackage("com.selridex.first.mtickets")?.run {
            "mTicket App Installed"
        } ?: "mTicket App NOT installed"
        Apptentive.addCustomDeviceData("mTickets App Installed", data)

    }

    override fun register(application: Application) {
        Apptentive.register(
                application,
                ApptentiveConfiguration("YOUR_APPTENTIVE_APP_KEY", "YOUR_APPTENTIVE_APP_SIGNATURE").apply {
                    shouldSanitizeLogMessages = true
                }
        )

        // Push integration is set up only when Firebase already has a token; a null token skips
        // it.
        FirebaseInstanceId.getInstance().token?.let {
            Apptentive.setPushNotificationIntegration(application, PUSH_PROVIDER_APPTENTIVE, it)
        }
    }


    override fun engage(context: Context, eventKey: String) {
        Apptentive.engage(eventKey)
    }

    override fun addRegionData() {
        // Nothing is sent when no region has been selected.
        mPreferencesManager.getRegionSelected()?.apply {
            Apptentive.addCustomPersonData("Bus Region", name)
        }
    }

    override fun showMessageCenter(context: Context) {
        Apptentive.showMessageCenter()
    }


    @SuppressLint("HardwareIds")
    override fun addDeviceId(context: Context) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        Apptentive.addCustomPersonData("Device Id", androidId)

    }

}

private const val PUSH_PROVIDER_APPTENTIVE = 0
