package app.util3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.styles.BaseView
import backend.BackendModel
import com.selridex.net.models.FGErrorCode
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceBody
import profile.ProfileModel
import railcarddetail.GarvoriaDetailResponse

/**
 * What AddGarvoriaPresenter drives: progress, the code and card replies, the device's cards and
 * the ways a request fails. The railcard screens are activities, whose scope is their lifecycle's.
 */
interface AddGarvoriaView : BaseView {
    override val coroutineScope: CoroutineScope get() = (this as LifecycleOwner).lifecycleScope
    fun showLoading()
    fun hideLoading()
    fun showDeviceLinked(body: PreferenceBody)
    fun showAddCardResult(response: BackendModel)
    fun showGarvoriaListAndDetail(listsAndDetail: Any)
    fun showGarvoriaList(profile: ProfileModel)
    /** One card's details; only the card pager shows them, the other railcard screens list none. */
    fun showGarvoriaDetail(detail: GarvoriaDetailResponse) {}
    fun showErrorCodes(errors: List<FGErrorCode>)
    fun showError(exception: Throwable)
    fun handleNotLoggedIn(exception: Exception)
    fun navigateNext()
}
