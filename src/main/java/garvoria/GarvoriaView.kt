package garvoria

import app.api.model.GetDeviceGarvoriaListsAndDetail
import backend.BackendModel
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import preferences.PreferenceBody
import profile.ProfileModel

/**
 * The add-railcard screen as its presenter drives it: progress, the result of a download code,
 * the device's cards and the ways a request can fail.
 */
interface GarvoriaView {
    fun hideProgress()
    fun showProgress()
    fun onDataLoaded(obj: GarvoriaData)
    fun onEmptyResponse(obj: ProfileModel)
    fun onGarvoriaResult(obj: BackendModel)
    fun onFieldErrors(errors: List<FGErrorCode>)
    fun onRequestFailed(exception: Throwable)
    fun onCodeNotRecognised(exception: Exception)
    fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        buttonText: (() -> Unit)?,
        buttonTextt: (() -> Unit)?
    )
    fun onNotImplemented(obj: GetDeviceGarvoriaListsAndDetail)
    fun onIdle()
    fun onDownloadCodeResult(obj: PreferenceBody)
}
