/*
 * Contract for a web-form screen's presenter: loading the page, routing addresses the page
 * navigates to, submitting requests and handling the view stopping.
 */
package app.elnetra

import app.styles.BaseFragmentView
import account.AccountRequestBody
import account.CreateUpdateRequest

interface WebFormPresenter : BaseFragmentView<WebFormView> {
    fun loadData()
    fun handleUrl(url: String): Boolean
    fun retryLoad()
    fun submitRequest(reqBody: AccountRequestBody)
    fun submitCreateUpdate(reqBody: CreateUpdateRequest)
    fun onViewStopped()
}
