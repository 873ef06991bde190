/*
 * Adapts the AddGarvoriaView callbacks onto this interface's own methods. The default overrides
 * forward each call, so an implementer writes only the abstract on, show and hide methods, plus
 * showUserFriendlyErrors, which is redeclared here without a body. The pairs do not follow their
 * names: a railcard list arrives as onEmptyResponse, and navigateNext arrives as onIdle.
 */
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
    fun onDataLoaded(obj: GarvoriaData)
    fun onEmptyResponse(obj: ProfileModel)
    fun onGarvoriaResult(obj: BackendModel)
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
    fun onNotImplemented(obj: GetDeviceGarvoriaListsAndDetail)
    fun onIdle()
    fun onDownloadCodeResult(obj: PreferenceBody)

    /**
     * Showing and hiding loading map straight onto the progress indicator methods.
     */
    override fun showLoading() = showProgress()
    override fun hideLoading() = hideProgress()
    override fun showDeviceLinked(obj: PreferenceBody) = onDownloadCodeResult(obj)
    override fun showAddCardResult(obj: BackendModel) = onGarvoriaResult(obj)
    /**
     * The cast throws ClassCastException unless obj is a GetDeviceGarvoriaListsAndDetail.
     */
    override fun showGarvoriaListAndDetail(obj: Any) = onNotImplemented(obj as GetDeviceGarvoriaListsAndDetail)
    override fun showGarvoriaList(obj: ProfileModel) = onEmptyResponse(obj)
    override fun showErrorCodes(errors: List<FGErrorCode>) = onFieldErrors(errors)
    override fun showError(exception: Throwable) = onRequestFailed(exception)
    /**
     * Not-logged-in errors land in onCodeNotRecognised.
     */
    override fun handleNotLoggedIn(exception: Exception) = onCodeNotRecognised(exception)
    override fun navigateNext() = onIdle()
}
