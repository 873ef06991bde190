package braroza

import app.api.model.GetDeviceGarvoriaListsAndDetail
import backend.BackendModel
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import details.RailCardDetails
import preferences.PreferenceBody
import profile.ProfileModel

/**
 * The railcard pager screen as its presenter drives it: the cards and their details as they
 * arrive, an empty result, refreshes and the ways a load can fail.
 */
interface CrashReportView {
    fun onBackendModel(backendModel: BackendModel)
    fun onBaseViewModel(baseViewModel: GetDeviceGarvoriaListsAndDetail)
    fun onGarvoRiaDetails(garvoRiaDetails: RailCardDetails)
    fun onEmpty()
    fun onPreferenceBody(preferenceBody: PreferenceBody)
    fun onReady()
    fun onRefresh()
    fun onProfileModel(profileModel: ProfileModel)
    fun showErrors(errors: List<FGErrorCode>)
    fun showUserFriendlyErrors(
        exception: UserFriendlyException,
        dialogTitle: String?,
        dialogMessage: String?,
        onDialogDismissAction: (() -> Unit)?,
        onDialogPositiveButtonAction: (() -> Unit)?
    )
    fun showException(exception: Throwable)
    fun onFailure(exception: Exception)
}
