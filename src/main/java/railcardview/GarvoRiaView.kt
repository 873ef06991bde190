package railcardview

import app.api.model.GetDeviceGarvoriaListsAndDetail
import backend.BackendModel
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import preferences.PreferenceBody
import profile.ProfileModel
import terms.FullTerms

/**
 * The railcard screen as its presenter drives it: the card's data and terms, progress, and the
 * ways a load can fail.
 */
interface GarvoRiaView {
    fun onUnimplementedEvent(data: GetDeviceGarvoriaListsAndDetail)
    fun onDataEvent(data: PreferenceBody)
    fun showGarvoriaData(data: FullTerms)
    fun onReady()
    fun onEventReceived(event: BackendModel)
    fun onShowProgress()
    fun onHideProgress()
    fun onCardEvent(profile: ProfileModel)
    fun onErrors(errors: List<FGErrorCode?>)
    fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        emailAddress: String?,
        titleMarketing: String?,
        onPositiveClick: (() -> Unit)?,
        onDismissClick: (() -> Unit)?,
    )
    fun onFailure(reason: Throwable)
    fun onException(error: Exception)
}
