/*
 * Lists the account and login actions a screen implements; only close has a default, which
 * forwards to login(false).
 */
package app.styles

/** What the account web pages and the login dialog ask the screen to do. */
interface WebCallBackContract {
    fun register()
    fun login(isLogin: Boolean)
    fun logout()
    fun goToMyTicket()

    /** The login dialog's login button: it closes the dialog to go on with the login. */
    fun close() = login(false)
}
