package app.util3

import app.api.model.GetDeviceGarvoriaListsAndDetail
import backend.BackendModel
import com.selridex.net.models.FGErrorCode
import kv.GarvoriaListResponse
import preferences.PreferenceBody
import profile.ProfileModel

/**
 * The railcard list screen as its presenter drives it: the cards of the device, errors, progress
 * and leaving the screen.
 */
interface GarvoriaView {
    fun ongetDeviceGarvoriaListsAndDetailOffline(listsAndDetail: GetDeviceGarvoriaListsAndDetail)
    fun onPreferencesUpdated(body: PreferenceBody)
    fun showError(exception: Throwable)
    fun onGetBraroza(response: GarvoriaListResponse)
    fun handleException(exception: Exception)
    fun onBackendResponse(response: BackendModel)
    fun onProfileLoaded(profile: ProfileModel)
    fun showErrors(errors: List<FGErrorCode>)
    fun navigateBack()
    fun hideProgress()
    fun showProgress()
}
