package braroza

import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.util3.AddGarvoriaView
import backend.BackendModel
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import details.RailCardDetails
import preferences.PreferenceBody
import profile.ProfileModel
import railcarddetail.GarvoriaDetailResponse

/**
 * The railcard pager screen as its presenter drives it: the cards and their details as they
 * arrive, an empty result, refreshes and the ways a load can fail. AddGarvoriaPresenter's calls
 * land on these.
 */
interface CrashReportView : AddGarvoriaView {
    fun onBackendModel(backendModel: BackendModel)
    fun onBaseViewModel(baseViewModel: GetDeviceGarvoriaListsAndDetail)
    fun onGarvoRiaDetails(garvoRiaDetails: RailCardDetails)
    fun onEmpty()
    fun onPreferenceBody(preferenceBody: PreferenceBody)
    fun onReady()
    fun onRefresh()
    fun onProfileModel(profileModel: ProfileModel)
    fun showErrors(errors: List<FGErrorCode>)
    override fun showUserFriendlyErrors(
        exception: UserFriendlyException,
        dialogTitle: String?,
        dialogMessage: String?,
        onDialogDismissAction: (() -> Unit)?,
        onDialogPositiveButtonAction: (() -> Unit)?
    )
    fun showException(exception: Throwable)
    fun onFailure(exception: Exception)

    override fun showLoading() = onRefresh()
    override fun hideLoading() = onReady()
    override fun showDeviceLinked(body: PreferenceBody) = onPreferenceBody(body)
    override fun showAddCardResult(response: BackendModel) = onBackendModel(response)
    override fun showGarvoriaListAndDetail(listsAndDetail: Any) = onBaseViewModel(listsAndDetail as GetDeviceGarvoriaListsAndDetail)
    override fun showGarvoriaList(profile: ProfileModel) = onProfileModel(profile)
    override fun showGarvoriaDetail(detail: GarvoriaDetailResponse) = onGarvoRiaDetails(RailCardDetails(detail.id))
    override fun showErrorCodes(errors: List<FGErrorCode>) = showErrors(errors)
    override fun showError(exception: Throwable) = showException(exception)
    override fun handleNotLoggedIn(exception: Exception) = onFailure(exception)
    override fun navigateNext() = onEmpty()
}
