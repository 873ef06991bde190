package railcardview

import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.util3.AddGarvoriaView
import backend.BackendModel
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import preferences.PreferenceBody
import profile.ProfileModel
import terms.FullTerms

/**
 * The railcard screen as its presenter drives it: the card's data and terms, progress, and the
 * ways a load can fail. AddGarvoriaPresenter's calls land on these.
 */
interface GarvoRiaView : AddGarvoriaView {
    fun onUnimplementedEvent(data: GetDeviceGarvoriaListsAndDetail)
    fun onDataEvent(data: PreferenceBody)
    fun showGarvoriaData(data: FullTerms)
    fun onReady()
    fun onEventReceived(event: BackendModel)
    fun onShowProgress()
    fun onHideProgress()
    fun onCardEvent(profile: ProfileModel)
    fun onErrors(errors: List<FGErrorCode?>)
    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        emailAddress: String?,
        titleMarketing: String?,
        onPositiveClick: (() -> Unit)?,
        onDismissClick: (() -> Unit)?,
    )
    fun onFailure(reason: Throwable)
    fun onException(error: Exception)

    override fun showLoading() = onShowProgress()
    override fun hideLoading() = onHideProgress()
    override fun showDeviceLinked(body: PreferenceBody) = onDataEvent(body)
    override fun showAddCardResult(response: BackendModel) = onEventReceived(response)
    override fun showGarvoriaListAndDetail(listsAndDetail: Any) = onUnimplementedEvent(listsAndDetail as GetDeviceGarvoriaListsAndDetail)
    override fun showGarvoriaList(profile: ProfileModel) = onCardEvent(profile)
    override fun showErrorCodes(errors: List<FGErrorCode>) = onErrors(errors)
    override fun showError(exception: Throwable) = onFailure(exception)
    override fun handleNotLoggedIn(exception: Exception) = onException(exception)
    override fun navigateNext() = onReady()
}
