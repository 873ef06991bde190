/*
 * Maps failed ticket searches into SearchTicketsError values, with localised text fetched through
 * ResourceProvider. mapSearchError checks a response's error codes in a fixed priority order and
 * builds a Network error. mapUserFriendlyError reads the code of the first server error and wraps
 * the exception in a UserFriendly error. In both methods, the invalid-promo and promo-needs-login
 * codes add a positive button, a cancel button and a RequiredAction, while other codes get text
 * only.
 */
package app.tickets.fttresources

import app.config2.ResourceProvider
import com.firstgreatwestern.R
import com.selridex.app.model.search.RequiredAction
import com.selridex.app.model.search.SearchTicketsError
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCode.INVALID_PROMO
import com.selridex.net.models.FGErrorCode.LOGIN_REQUIRED_FOR_PROMO
import com.selridex.net.models.FGErrorCode.NO_FARES_FOUND
import com.selridex.net.models.FGErrorCode.NO_FLEXI_FARES_FOUND
import com.selridex.net.models.UserFriendlyException

class SearchErrorMapper(
    private val resources: ResourceProvider
) {

    /**
     * Order decides when several codes are present: a response holding both INVALID_PROMO and
     * LOGIN_REQUIRED_FOR_PROMO yields the promo-code prompt, and NO_FARES_FOUND wins over both. An
     * empty code list falls through to the generic error.
     */
    fun mapSearchError(response: BaseRefreshResponse): SearchTicketsError {
        return when {
            response.errorsCodes.contains(NO_FARES_FOUND) -> SearchTicketsError.Network(
                title = resources.getString(R.string.ticket_search_error_no_fares_found_title),
                error = resources.getString(R.string.ticket_search_error_no_fares_found_body)
            )
            response.errorsCodes.contains(INVALID_PROMO) -> SearchTicketsError.Network(
                title = resources.getString(R.string.ticket_search_error_invalid_promo_title),
                error = resources.getString(R.string.ticket_search_error_invalid_promo_body),
                positiveButtonText = resources.getString(R.string.ticket_search_error_invalid_promo_positive_button),
                negativeButtonText = resources.getString(R.string.cancel),
                action = RequiredAction.PromoCode
            )
            // Reuses the no-fares title, but the body comes from the description resource carried
            // by the error code itself.
            response.errorsCodes.contains(NO_FLEXI_FARES_FOUND) -> SearchTicketsError.Network(
                title = resources.getString(R.string.ticket_search_error_no_fares_found_title),
                error = resources.getString(NO_FLEXI_FARES_FOUND.descriptionResource)
            )
            response.errorsCodes.contains(LOGIN_REQUIRED_FOR_PROMO) -> SearchTicketsError.Network(
                title = resources.getString(R.string.ticket_search_error_promo_requires_login_title),
                error = resources.getString(R.string.ticket_search_error_promo_requires_login_body),
                positiveButtonText = resources.getString(R.string.ticket_search_error_promo_requires_login_positive_button),
                negativeButtonText = resources.getString(R.string.cancel),
                action = RequiredAction.Login
            )
            else -> {
                SearchTicketsError.Network(
                    title = resources.getString(R.string.ticket_search_error_generic_error_title),
                    error = resources.getString(R.string.ticket_search_error_generic_error_body)
                )
            }
        }
    }

    fun mapUserFriendlyError(error: UserFriendlyException): SearchTicketsError {
        // Only the first error is examined; a null or empty list, a missing code, or a code for
        // which createOrNull returns null all give null and so the plain UserFriendly error.
        val fgError =
            error.errors?.firstOrNull()?.userFriendlyError?.code?.let { FGErrorCode.createOrNull(it) }
        return when (fgError) {
            INVALID_PROMO -> SearchTicketsError.UserFriendly(
                errorModel = error,
                positiveButtonText = resources.getString(R.string.ticket_search_error_invalid_promo_positive_button),
                negativeButtonText = resources.getString(R.string.cancel),
                action = RequiredAction.PromoCode
            )
            LOGIN_REQUIRED_FOR_PROMO -> SearchTicketsError.UserFriendly(
                errorModel = error,
                positiveButtonText = resources.getString(R.string.ticket_search_error_promo_requires_login_positive_button),
                negativeButtonText = resources.getString(R.string.cancel),
                action = RequiredAction.Login
            )
            else -> SearchTicketsError.UserFriendly(errorModel = error)
        }
    }
}
