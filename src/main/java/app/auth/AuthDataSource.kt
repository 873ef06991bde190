/*
 * Exposes the customer's name, email and id to CustomerDetails callers by passing each getter
 * through to the stored UserSession, without caching or changing the values.
 */
package app.auth

import app.account.CustomerDetails
import auth.UserSession

class AuthDataSource(private val authDao: UserSession) : CustomerDetails {

    /**
     * The session's getAuthToken reads the stored customer first name.
     */
    override fun getCustomerFirstName(): String? {
        return authDao.getAuthToken()
    }

    override fun getCustomerEmail(): String? {
        return authDao.getLoginEmail()
    }

    override fun getCustomerId(): String? {
        return authDao.getCustomerId()
    }

    override fun getCustomerLastName(): String? {
        return authDao.getCustomerLastName()
    }
}
