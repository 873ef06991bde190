package garvoria

import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.util3.AddGarvoriaView
import backend.BackendModel
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import preferences.PreferenceBody
import profile.ProfileModel

/**
 * The add-railcard screen as its presenter drives it: progress, the result of a download code,
 * the device's cards and the ways a request can fail. AddGarvoriaPresenter's calls land on these.
 */
interface GarvoriaView : AddGarvoriaView {
    fun hideProgress()
    fun showProgress()
    fun onDataLoaded(data: GarvoriaData)
    fun onEmptyResponse(profile: ProfileModel)
    fun onGarvoriaResult(response: BackendModel)
    fun onFieldErrors(errors: List<FGErrorCode>)
    fun onRequestFailed(exception: Throwable)
    fun onCodeNotRecognised(exception: Exception)
    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        buttonText: (() -> Unit)?,
        buttonTextt: (() -> Unit)?
    )
    fun onNotImplemented(listsAndDetail: GetDeviceGarvoriaListsAndDetail)
    fun onIdle()
    fun onDownloadCodeResult(body: PreferenceBody)

    override fun showLoading() = showProgress()
    override fun hideLoading() = hideProgress()
    override fun showDeviceLinked(body: PreferenceBody) = onDownloadCodeResult(body)
    override fun showAddCardResult(response: BackendModel) = onGarvoriaResult(response)
    override fun showGarvoriaListAndDetail(listsAndDetail: Any) = onNotImplemented(listsAndDetail as GetDeviceGarvoriaListsAndDetail)
    override fun showGarvoriaList(profile: ProfileModel) = onEmptyResponse(profile)
    override fun showErrorCodes(errors: List<FGErrorCode>) = onFieldErrors(errors)
    override fun showError(exception: Throwable) = onRequestFailed(exception)
    override fun handleNotLoggedIn(exception: Exception) = onCodeNotRecognised(exception)
    override fun navigateNext() = onIdle()
}
