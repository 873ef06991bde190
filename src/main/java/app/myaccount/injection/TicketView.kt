/*
 * Declares the calls an implementing view must handle to refresh, navigate, and show progress,
 * error, empty, content or ticket states.
 */
package app.myaccount.injection

import app.account.ApiError
import app.styles.BaseFragmentView

interface TicketView : BaseFragmentView<MyAccountView> {

    fun refresh()
    fun goToMyTicket()
    fun showProgress()
    fun hideLoading()
    fun showError()
    fun showEmpty()
    fun showContent()
    fun showTicket(isShow: Boolean, error: ApiError)

}
