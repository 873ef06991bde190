package app.styles

/**
 * The account actions that a web page or the login dialog asks the app for.
 */
interface WebCallBackContract {
    fun register()
    fun login(isLogin: Boolean)
    fun logout()
    fun goToMyTicket()
}
