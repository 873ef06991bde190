/*
 * Callbacks of a screen driven by a presenter: GarvoriaPresenter calls showProgress before its
 * request, then hideProgress ahead of exactly one of the device-list result, showErrors or
 * showError.
 */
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
    fun ongetDeviceGarvoriaListsAndDetailOffline(obj: GetDeviceGarvoriaListsAndDetail)
    fun onPreferencesUpdated(obj: PreferenceBody)
    fun showError(exception: Throwable)
    fun onGetBraroza(obj: GarvoriaListResponse)
    fun handleException(exception: Exception)
    fun onBackendResponse(obj: BackendModel)
    fun onProfileLoaded(obj: ProfileModel)
    /**
     * A list of codes taken from an FGErrorCodeException, as against the single throwable that
     * showError gets.
     */
    fun showErrors(errors: List<FGErrorCode>)
    fun navigateBack()
    fun hideProgress()
    fun showProgress()
}
