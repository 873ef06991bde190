/*
 * Stand-in for the Apptentive in-app feedback SDK, which no registry this project uses serves: just
 * the members the app calls. It keeps the registration, the custom data and the engaged events in
 * memory; it shows no survey or message centre and sends nothing.
 */
package apptentive.com.android.feedback

import android.app.Application

object Apptentive {
    @Volatile
    var registered: Boolean = false
        private set
    private val deviceData = mutableMapOf<String, Any?>()
    private val personData = mutableMapOf<String, Any?>()
    val engagedEvents = mutableListOf<String>()
    private var pushProvider: Int? = null
    private var pushToken: String? = null

    @JvmStatic
    fun register(application: Application, configuration: ApptentiveConfiguration) {
        require(configuration.apptentiveKey.isNotEmpty() && configuration.apptentiveSignature.isNotEmpty()) {
            "Apptentive key and signature are required"
        }
        registered = true
    }

    @JvmStatic
    fun addCustomDeviceData(key: String, value: String?) {
        deviceData[key] = value
    }

    @JvmStatic
    fun addCustomPersonData(key: String, value: String?) {
        personData[key] = value
    }

    @JvmStatic
    fun engage(eventName: String) {
        if (registered) engagedEvents += eventName
    }

    /** The message centre can't be shown by this stand-in; false, as the SDK answers when it can't. */
    @JvmStatic
    fun showMessageCenter(): Boolean = false

    @JvmStatic
    fun setPushNotificationIntegration(application: Application, pushProvider: Int, token: String) {
        this.pushProvider = pushProvider
        pushToken = token
    }
}
