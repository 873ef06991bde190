/*
 * Implementers supply the named properties and the three key lookups. Every default member either
 * returns one property under another name or reads a fixed key through isFeatureEnabled or
 * getIntByKey. fetchResultLive lets observers follow fetch results as LiveData, and setCallback
 * registers a Passenger2 to be told when a fetch completes.
 */
package app.config2

import androidx.lifecycle.LiveData
import app.ticketing.ApiConfig
import com.selridex.app.provider.model.FareClassType
import com.selridex.app.provider.model.KeyCopy
import com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates

/**
 * The remote config of the app: feature switches, sign-in (OIDC) settings, certificate pins,
 * payment and update settings. Values not listed by name are read by key.
 */
interface RemoteConfigProvider {
    val fetchResultLive: LiveData<Boolean>
    val oidcRegisterRedirectUrl: String
    val certData: String
    val isBookWithConfidenceFeatureEnabled: Boolean
    val isWebviewCacheDisabled: Boolean
    val isTicketAvailabilityMessageEnabled: Boolean
    val paymentConfig: String
    val isUnconfirmedTimetableEnabled: Boolean
    val isIgnoreErrorsInWebview: Boolean
    val defaultFilterTab: FareClassType
    val isWelviDexEnabled: Boolean
    /**
     * This and isConsentricQuaneTixEnabled are the only nullable properties.
     */
    val isCalreNiaCovid19MessagingEnabled: Boolean?
    val refundStatusCopies: List<KeyCopy>
    val ticketAlertUrl: String
    val isTicketBannerEnabled: Boolean
    val oidcLogoutUrl: String
    val oidcIssueUrl: String
    val isAppUpdateRequired: Boolean
    val appUpdateMessage: String
    val bookingConfirmationInterval: Int
    val isWlRefundsEnabled: Boolean
    val isWlCojEnabled: Boolean
    val isLivetimesMultilegEnabled: Boolean
    val addressIdentifierUrl: String
    val oidcClientId: String
    val schemeWhole: String
    val oidcLoginRedirectUrl: String
    val appVersion: String
    val isConsentricQuaneTixEnabled: Boolean?
    val unconfirmedTimetableSearchWindow: Int
    val unconfirmedTimetableSearchFixedDates: UnconfirmedTimeTableSearchFixedDates

    fun getStringByKey(key: String): String
    fun getIntByKey(key: String): Int
    fun isFeatureEnabled(key: String): Boolean
    fun setCallback(callback: Passenger2)

    /**
     * Aliases: the certificate pins, client id and debug scheme each have a second name here.
     */
    fun getCertificatePins(): String = certData
    fun getClientIdValue(): String = oidcClientId
    /**
     * The only default that transforms a value: the issue URL is passed through
     * ApiConfig.authServerUrl.
     */
    fun authServerUrl(): String = ApiConfig.authServerUrl(oidcIssueUrl)
    /**
     * primaryUrl, secondaryUrl and tertiaryUrl are the login redirect, register redirect and
     * logout URLs, in that order.
     */
    fun primaryUrl(): String = oidcLoginRedirectUrl
    fun secondaryUrl(): String = oidcRegisterRedirectUrl
    fun tertiaryUrl(): String = oidcLogoutUrl
    fun authDebugValue(): String = schemeWhole
    fun copies(): List<KeyCopy> = refundStatusCopies
    fun unconfirmedDates(): UnconfirmedTimeTableSearchFixedDates = unconfirmedTimetableSearchFixedDates
    /**
     * maxWeeksAhead, getWeeksAhead and getUnconfirmedLimit all return the same search window.
     * isTimetablesAvailable, isRemoteFlagOn and isUnconfirmedTimetablesEnabled all return the same
     * flag.
     */
    fun maxWeeksAhead(): Int = unconfirmedTimetableSearchWindow
    fun getWeeksAhead(): Int = unconfirmedTimetableSearchWindow
    fun getUnconfirmedLimit(): Int = unconfirmedTimetableSearchWindow
    fun isTimetablesAvailable(): Boolean = isUnconfirmedTimetableEnabled
    fun isRemoteFlagOn(): Boolean = isUnconfirmedTimetableEnabled
    val isUnconfirmedTimetablesEnabled: Boolean get() = isUnconfirmedTimetableEnabled
    fun isWebViewCacheDisabled(): Boolean = isWebviewCacheDisabled
    fun ignoreWebViewErrors(): Boolean = isIgnoreErrorsInWebview
    /**
     * Reads the ticket banner flag, not a premium-specific key.
     */
    fun isStdPremiumEnabled(): Boolean = isTicketBannerEnabled
    fun getPaymentType(): String = paymentConfig
    /**
     * These three are declared Boolean? but always return isFeatureEnabled's non-null result.
     */
    fun isNectarEnabled(): Boolean? = isFeatureEnabled("nectar_enabled")
    fun isSignOutEnabled(): Boolean? = isFeatureEnabled("sign_out_enabled")
    /**
     * Despite its general name, this reads the travel_history_enabled key.
     */
    fun isEnabled(): Boolean? = isFeatureEnabled("travel_history_enabled")
    fun isPostSalesOptionsEnabled(): Boolean = isFeatureEnabled("post_sales_options_enabled")
    fun isCojFeeFreeEnabled(): Boolean = isFeatureEnabled("coj_fee_free_enabled")
    fun isTicketActionsEnabled(): Boolean = isFeatureEnabled("ticket_actions_enabled")
    /**
     * The only fixed-key number, read through getIntByKey; the switches around it go through
     * isFeatureEnabled.
     */
    fun getPostSalesCacheSeconds(): Int = getIntByKey("post_sales_cache_seconds")
    fun isStopDeparturesEnabled(): Boolean = isFeatureEnabled("stop_departures_enabled")
    fun isTodExpiryEnabled(): Boolean = isFeatureEnabled("tod_expiry_enabled")
    fun isExpiredTicketBindingEnabled(): Boolean = isFeatureEnabled("expired_ticket_binding_enabled")
}
