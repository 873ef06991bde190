package app.styles

import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.CoroutineScope

/** A view (screen) that a presenter drives. */
interface BaseView {

    /** The scope of the view's lifetime, in which presenters launch their work for it. */
    val coroutineScope: CoroutineScope

    /** Shows the error's message with optional buttons and their actions. */
    fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    )
}
