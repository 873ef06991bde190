/*
 * Forwards web-side actions to one Listener; until setListener is called every method does
 * nothing, because the listener is still null.
 */
package app.styles

class WebCallBack : WebCallBackContract {

    private var listener: Listener? = null

    override fun register() { listener?.clickRegister() }
    /**
     * The isLogin flag is not passed on, since clickLogin takes no argument.
     */
    override fun login(isLogin: Boolean) { listener?.clickLogin() }
    override fun logout() { listener?.clickLogout() }
    override fun goToMyTicket() { listener?.clickgoToMyTicket() }
    /**
     * The two redirect methods differ only in the first argument to click_redirect: 2 here, 3
     * below.
     */
    fun redirectIfRegister(isRegister: String) { listener?.click_redirect(2, isRegister) }
    fun redirectIfNotRegister(isRegister: String) { listener?.click_redirect(3, isRegister) }

    interface Listener {
        fun clickRegister()
        fun clickLogin()
        fun clickLogout()
        fun clickgoToMyTicket()
        fun click_redirect(what: Int, id: String)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

}
