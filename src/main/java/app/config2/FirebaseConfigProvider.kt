/*
 * Wraps the Firebase Remote Config singleton and exposes its values as typed app settings.
 * Construction sets the fetch interval, merges the XML defaults with RemoteConfigDefaults, and at
 * once starts a fetch-and-activate. The two async tasks are not chained, so either may finish
 * first. A successful fetch posts to fetchResultLive and notifies the one registered Passenger2.
 * Failures are only logged, and a throttled fetch is also sent to the crash reporter. Every
 * property reads the currently active value on each access, so results can change once a fetch
 * activates, and JSON-backed properties are parsed again on every read.
 */
package app.config2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.KmmRemoteConfigProvider
import app.config.RemoteConfigDefaults
import app.util3.CrashReporter
import app.util2.JsonUtils
import com.firstgreatwestern.R
import com.selridex.app.provider.model.FareClassType
import com.selridex.app.provider.model.KeyCopy
import com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates
import com.selridex.app.provider.model.toFareClassType
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

class FirebaseConfigProvider(
    private val context: Context,
    private val buildConfigProvider: BuildConfig,
    private val crashReporter: CrashReporter,
    private val remoteConfigDefaults: RemoteConfigDefaults,
) : RemoteConfigProvider, KmmRemoteConfigProvider {

    /**
     * Holds one listener at a time. It is read only when a fetch succeeds, so a listener set after
     * that point is not told about the earlier fetch.
     */
    private var callback: Passenger2? = null
    private val remoteConfig = Firebase.remoteConfig
    /**
     * Kept private and mutable so that only handleFetchResult can post to it; outside code sees it
     * through the read-only fetchResultLive.
     */
    private val fetchResult = MutableLiveData<Boolean>()
    override val fetchResultLive: LiveData<Boolean> = fetchResult

    init {
        val configSettings = remoteConfigSettings {
            // Both sides of the elvis give 30, so the minimum fetch interval is 30 seconds in
            // debug and release builds alike.
            minimumFetchIntervalInSeconds = 30L.takeIf { buildConfigProvider.isDebug }
                ?: 30L
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // set in-app defaults
        val inAppDefaults = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.firebase_default_values)
        // Map plus keeps the right-hand entry on a duplicate key, so a key defined both in the XML
        // and in remoteConfigDefaults takes the remoteConfigDefaults value.
        remoteConfig.setDefaultsAsync((inAppDefaults + remoteConfigDefaults.defaults))
            .addOnCompleteListener(::handleDefaultsFetched)
        // Runs straight from the constructor, so a fetch starts as soon as an instance is created,
        // without waiting for the defaults task above to complete.
        remoteConfig.fetchAndActivate().addOnCompleteListener(::handleFetchResult)
    }

    /**
     * Has no effect beyond debug logging. A failed defaults task is silently ignored, and release
     * builds log nothing.
     */
    private fun handleDefaultsFetched(task: Task<*>) {
        if (task.isSuccessful && buildConfigProvider.isDebug) {
            Timber.d("Firebase Default config values updated")
            remoteConfig.all.entries.forEach { item ->
                Timber.d("Firebase: ${item.key}: ${item.value.asString()}")
            }
        }
    }

    private fun handleFetchResult(task: Task<Boolean>) {
        if (task.isSuccessful) {
            if (buildConfigProvider.isDebug) {
                // Maps the Firebase last-fetch status constants to readable text. Any value
                // outside -1 to 2 is printed raw after "Unknown".
                Timber.d("Firebase: Fetch Status: ${when (remoteConfig.info.lastFetchStatus) {
                    -1 -> "Success"
                    0 -> "No fetch yet"
                    1 -> "Failure"
                    2 -> "Throttled"
                    else -> "Unknown - ${remoteConfig.info.lastFetchStatus}"
                }}")
                Timber.d("Firebase: LastFetch: ${
                    SimpleDateFormat("yyyy.MM.dd HH:mm")
                        .format(Date(remoteConfig.info.fetchTimeMillis))
                }")
                Timber.d("Firebase remote config values updated")
                remoteConfig.all.entries.forEach { item ->
                    Timber.d("Firebase: ${item.key}: ${item.value.asString()}")
                }
            }

            // This runs only inside the success branch, so observers only ever receive true. A
            // failed fetch posts nothing and leaves the previous value in place. postValue can be
            // called from any thread, and delivery happens on the main thread.
            fetchResult.postValue(task.isSuccessful)
            this.callback?.onFetchComplete()
        } else {
            // A throttled fetch is the one failure passed to crashReporter; every other failure
            // produces only the plain error log below.
            if (task.exception is FirebaseRemoteConfigFetchThrottledException) {
                val fetchThrottled = task.exception as FirebaseRemoteConfigFetchThrottledException
                Timber.e(
                    fetchThrottled, "Firebase remote config fetch throttled until %s",
                    fetchThrottled.throttleEndTimeMillis
                )
                crashReporter.report(fetchThrottled)
            } else {
                Timber.e("Firebase remote config fetch failed")
            }
        }
    }

    /**
     * Reads the active value, or the merged default. Firebase returns false for a key with no
     * value at all.
     */
    private fun getBooleanValue(key: GatewayConfig): Boolean = remoteConfig.getBoolean(key.value)

    /**
     * getLong yields 0 for a missing key. toInt keeps only the low 32 bits, so a remote 5000000000
     * becomes 705032704.
     */
    private fun getIntValue(key: GatewayConfig): Int = remoteConfig.getLong(key.value).toInt()

    private fun getStringValue(key: GatewayConfig): String = remoteConfig.getString(key.value)

    /**
     * Maps each typed property to its Remote Config key string. These strings must match the keys
     * on the server and in the defaults exactly, case included. A mismatch silently falls back to
     * false, 0 or the empty string.
     */
    private enum class GatewayConfig(val value: String) {
        KEY_TICKET_SELECTION_DISPLAY_STANDARD_PREMIUM_BANNER("ticket_search_display_standard_premium_banner"),
        KEY_TICKET_SELECTION_DISPLAY_STANDARD_PREMIUM_AVAILABILITY_MESSAGE("display_standard_premium_date_availability_copy"),
        KEY_TICKET_SELECTION_DEFAULT_FILTER_TAB("ticket_search_default_filter_tab"),

        KEY_BOOK_WITH_CONFIDENCE_FEATURE_ENABLED("book_with_confidence_feature_enabled"),

        KEY_GO_MEDIA_URL("go_media_url"),
        KEY_SEAT_RESERVATIONS_OPTIONAL_CASE("seat_reservations_optional_case"),
        KEY_CONSENTRIC_MARKETTING_PREFERENCES_ENABLED("consentric_marketing_preferences_enabled"),

        KEY_SEAT_PICKER_COVID19_MESSAGING_ENABLED("seat_picker_covid19_messaging_enabled"),
        KEY_WEBVIEW_CACHE_DISABLED("key_webview_cache_disabled"),
        KEY_LIVETIMES_MULTILEG_ENABLED("livetimes_multileg_enabled"),
        KEY_TICKET_ALERT_URL("ticket_alert_url"),

        KEY_UNCONFIRMED_TIMETABLE_SEARCH_WINDOW("unconfirmed_timetable_search_window"),
        KEY_UNCONFIRMED_TIMETABLE_SEARCH_FIXED("unconfirmed_timetable_search_fixed"),
        KEY_UNCONFIRMED_TIMETABLE_ENABLED("unconfirmed_timetable_enabled"),

        KEY_REFUND_STATUS_COPY_MAP("refund_status_copy_map"),

        KEY_WL_REFUNDS_ENABLED("wl_refunds_enabled"),
        KEY_WL_COJ_ENABLED("wl_coj_enabled"),

        KEY_IGNORE_ERRORS_IN_WEBVIEW("ignore_errors_in_webview"),

        //oidc related
        KEY_CERT_DATA("cert_data"),
        KEY_OIDC_REGISTER_REDIRECT_URL("OidcRegisterRedirectUrl"),
        KEY_OIDC_LOGOUT_URL("OidcLogoutUrl"),
        KEY_OIDC_LOGIN_REDIRECT_URL("OidcLoginRedirectUrl"),
        KEY_OIDC_CLIENT_ID("OidcClientId"),
        KEY_OIDC_ISSUE_URL("OidcIssueUrl"),
        KEY_SCHEME_WHOLE("scheme_whole"),
        KEY_PAYMENT_CONFIG("paymentConfig"),

        KEY_APP_UPDATE("app_update"),
        KEY_APP_VERSION("app_version"),
        KEY_APP_UPDATE_MESSAGE("app_update_message"),
        ADDRESS_IDENTIFIER_URL("ADDRESS_IDENTIFIER_URL"),
        BOOKING_CONFIRMATION_INTERVAL("bookingConfirmationInterval"),
    }

    companion object {}

    override val oidcRegisterRedirectUrl: String
        get() = getStringValue(GatewayConfig.KEY_OIDC_REGISTER_REDIRECT_URL)

    override val certData: String
        get() = getStringValue(GatewayConfig.KEY_CERT_DATA)

    override val isBookWithConfidenceFeatureEnabled: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_BOOK_WITH_CONFIDENCE_FEATURE_ENABLED)

    override val isWebviewCacheDisabled: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_WEBVIEW_CACHE_DISABLED)

    override val isTicketAvailabilityMessageEnabled: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_TICKET_SELECTION_DISPLAY_STANDARD_PREMIUM_AVAILABILITY_MESSAGE)

    override val paymentConfig: String
        get() = getStringValue(GatewayConfig.KEY_PAYMENT_CONFIG)

    override val isUnconfirmedTimetableEnabled: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_UNCONFIRMED_TIMETABLE_ENABLED)

    override val isIgnoreErrorsInWebview: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_IGNORE_ERRORS_IN_WEBVIEW)

    override val defaultFilterTab: FareClassType
        get() = getStringValue(GatewayConfig.KEY_TICKET_SELECTION_DEFAULT_FILTER_TAB).toFareClassType()

    /**
     * Exposes the underlying instance, so callers can read or change it without going through the
     * typed properties.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfig

    /**
     * Uses a raw key that is not in GatewayConfig, read through isFeatureEnabled.
     */
    override val isWelviDexEnabled: Boolean
        get() = isFeatureEnabled("delay_repay_enabled")

    /**
     * Raw-key access for keys not covered by GatewayConfig. An unknown key gives the empty string.
     */
    override fun getStringByKey(key: String): String {
        return remoteConfig.getString(key)
    }

    /**
     * Declared nullable by the interface, but getBooleanValue never returns null, so this getter
     * never does either.
     */
    override val isCalreNiaCovid19MessagingEnabled: Boolean?
        get() = getBooleanValue(GatewayConfig.KEY_SEAT_PICKER_COVID19_MESSAGING_ENABLED)

    override val refundStatusCopies: List<KeyCopy>
        get() {
            // The JSON is parsed again on every read. A null result from JsonUtils becomes an
            // empty list, so callers never get null.
            return JsonUtils.fromJsonWithType<List<KeyCopy>>(
                getStringValue(GatewayConfig.KEY_REFUND_STATUS_COPY_MAP),
                object : TypeToken<List<KeyCopy>>() {}.type
            ) ?: emptyList()
        }

    override val ticketAlertUrl: String
        get() = getStringValue(GatewayConfig.KEY_TICKET_ALERT_URL)

    /**
     * Unlike getBooleanValue, this takes any key string. An unknown key reads as false.
     */
    override fun isFeatureEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    override val isTicketBannerEnabled: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_TICKET_SELECTION_DISPLAY_STANDARD_PREMIUM_BANNER)

    override val oidcLogoutUrl: String
        get() = getStringValue(GatewayConfig.KEY_OIDC_LOGOUT_URL)

    override val oidcIssueUrl: String
        get() = getStringValue(GatewayConfig.KEY_OIDC_ISSUE_URL)

    override val isAppUpdateRequired: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_APP_UPDATE)

    override val appUpdateMessage: String
        get() = getStringValue(GatewayConfig.KEY_APP_UPDATE_MESSAGE)

    override val bookingConfirmationInterval: Int
        get() = getIntValue(GatewayConfig.BOOKING_CONFIRMATION_INTERVAL)

    override val isWlRefundsEnabled: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_WL_REFUNDS_ENABLED)

    override val isWlCojEnabled: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_WL_COJ_ENABLED)

    /**
     * Same 32-bit truncation as getIntValue, applied to an arbitrary key.
     */
    override fun getIntByKey(key: String): Int = remoteConfig.getLong(key).toInt()

    override val isLivetimesMultilegEnabled: Boolean
        get() = getBooleanValue(GatewayConfig.KEY_LIVETIMES_MULTILEG_ENABLED)

    override val addressIdentifierUrl: String
        get() = getStringValue(GatewayConfig.ADDRESS_IDENTIFIER_URL)

    override val oidcClientId: String
        get() = getStringValue(GatewayConfig.KEY_OIDC_CLIENT_ID)

    override val schemeWhole: String
        get() = getStringValue(GatewayConfig.KEY_SCHEME_WHOLE)

    override val oidcLoginRedirectUrl: String
        get() = getStringValue(GatewayConfig.KEY_OIDC_LOGIN_REDIRECT_URL)

    override val appVersion: String
        get() = getStringValue(GatewayConfig.KEY_APP_VERSION)

    /**
     * Replaces any earlier listener. Only the most recent one is called by handleFetchResult.
     */
    override fun setCallback(callback: Passenger2) {
        this.callback = callback
    }

    override val isConsentricQuaneTixEnabled: Boolean?
        get() = getBooleanValue(GatewayConfig.KEY_CONSENTRIC_MARKETTING_PREFERENCES_ENABLED)

    override val unconfirmedTimetableSearchWindow: Int
        get() = getIntValue(GatewayConfig.KEY_UNCONFIRMED_TIMETABLE_SEARCH_WINDOW)

    /**
     * Builds a new Gson and parses the string on every access. Malformed JSON makes Gson throw a
     * JsonSyntaxException out of this getter.
     */
    override val unconfirmedTimetableSearchFixedDates: UnconfirmedTimeTableSearchFixedDates
        get() = GsonBuilder().create().fromJson(
            getStringValue(GatewayConfig.KEY_UNCONFIRMED_TIMETABLE_SEARCH_FIXED),
            object : TypeToken<UnconfirmedTimeTableSearchFixedDates>() {}.type
        )
}
