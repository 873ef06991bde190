package com.selridex.feature.welvidex.claims.mvi

import claims.DelayRepayClaim

/**
 * Intent sealed interface for WelviDex MVI.
 *
 * Represents all user interactions that can occur on the WelviDex screen.
 * The ViewModel processes these intents.
 */
sealed interface WelviDexIntent {
    /** User tapped on a delay repay claim card. */
    data class SelectClaim(val claim: DelayRepayClaim) : WelviDexIntent

    /** User tapped the "Retry" button. */
    object RetryRequested : WelviDexIntent

    /** User requested to create a new claim. */
    object CreateClaimRequested : WelviDexIntent

    /** User tapped the delay repay portal link. */
    data class LaunchPortalUrl(val url: String) : WelviDexIntent
    
    /** Initialize the ViewModel with the required arguments */
    data class Init(val bookingReference: String?, val ticketId: String?) : WelviDexIntent
}
