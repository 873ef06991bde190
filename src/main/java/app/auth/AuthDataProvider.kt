package app.auth

import app.account.SessionTokens
import auth.UserSession
import com.selridex.app.controller.BaseViewModel

class AuthDataProvider(
    private val authDao: UserSession,
    private val analytics: AuthAnalytics,
    private val baseViewModel: BaseViewModel,
) : SessionTokens {

    override fun getRefreshToken(): String? {
        return fetchRefreshToken()
    }

    override fun getUserContext() = authDao.getUserContext()


    /**
     * Each call starts a new token refresh through the view model rather than reading a stored
     * value.
     */
    fun fetchRefreshToken(): String? {

        val tokenResponse = baseViewModel.refreshAccessToken()

        println("headerss_getTokentokenResponse____ $tokenResponse")

        // Returns null when the refresh produced no response.
        return tokenResponse?.accessToken
    }

    override fun getWebAuth() = authDao.getWebAuth()
}
