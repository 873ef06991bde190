/*
 * Checks which message and follow-up action the search error mapper picks for the error codes of a
 * search refresh. The resource provider proxy turns any string id into "string <id>", so the
 * assertions can tell which resource was chosen. search() wraps the codes, in the given order, as
 * error items of a refresh response. The result is cast to a Network search error, so any other
 * kind of result fails with a ClassCastException.
 */
package app.tickets.fttresources

import app.config2.ResourceProvider
import com.firstgreatwestern.R
import com.selridex.app.model.search.RequiredAction
import com.selridex.app.model.search.SearchTicketsError
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyError
import com.selridex.net.models.UserFriendlyException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

// What a ticket search that found nothing tells the user, and where its button leads.
class SearchErrorMapperTest {
    /**
     * Only the first argument, the resource id, is used; any format arguments are ignored.
     */
    private val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourceProvider::class.java)) { _, _, args ->
        "string ${args[0]}"
    } as ResourceProvider
    private val mapper = SearchErrorMapper(resources)

    private fun search(vararg codes: FGErrorCode) =
        mapper.mapSearchError(BaseRefreshResponse(rhErrors = codes.map { ErrorItem(errorCode = it) }))

    @Test
    fun noFaresOutranksABadPromoCode() {
        // INVALID_PROMO comes first, yet the no-fares title wins with no action, so the code
        // decides and not its position.
        val error = search(FGErrorCode.INVALID_PROMO, FGErrorCode.NO_FARES_FOUND) as SearchTicketsError.Network
        assertEquals("string ${R.string.ticket_search_error_no_fares_found_title}", error.title)
        assertNull(error.action)
    }

    @Test
    fun aBadPromoCodeOffersToEnterAnother() {
        val error = search(FGErrorCode.INVALID_PROMO) as SearchTicketsError.Network
        // On its own, a bad promo code asks for another code and offers Cancel as the negative
        // button.
        assertEquals(RequiredAction.PromoCode, error.action)
        assertEquals("string ${R.string.cancel}", error.negativeButtonText)
    }

    @Test
    fun aServerMessageAskingForLoginLeadsToLoginElseToNothing() {
        // Wraps one error item that carries only a server code, so the action depends on that code
        // alone.
        fun userFriendly(code: String) =
            mapper.mapUserFriendlyError(UserFriendlyException(listOf(ErrorItem(userFriendlyError = UserFriendlyError(code = code)))))
        assertEquals(RequiredAction.Login, userFriendly("PROMO_001").action)
        assertNull(userFriendly("99999").action)
    }
}
