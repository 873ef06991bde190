/*
 * Screen contract for the service filter that also fills in two BaseView members by casting
 * itself. It can only be implemented by a class that is both a LifecycleOwner and an Activity;
 * otherwise those casts throw.
 */
package app.servicefilter

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dialog.showErrorWithActions
import app.styles.BaseView
import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.CoroutineScope

/**
 * The service filter screen (an activity): shows the apply button's text and closes with or
 * without the chosen filters.
 */
interface ServiceFilterScreen : BaseView {

    /**
     * The scope is the lifecycle scope, so any work launched in it is cancelled when the screen is
     * destroyed.
     */
    override val coroutineScope: CoroutineScope get() = (this as LifecycleOwner).lifecycleScope

    /**
     * Shows errors through showErrorWithActions on this Activity and passes both button titles and
     * callbacks through unchanged.
     */
    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) = showErrorWithActions(this as Activity, userFriendlyException, positiveButtonTitle, negativeButtonTitle, onPositive, onNegative)

    fun setButtonText(text: String)

    fun finishWithResult()

    fun dismiss()
}
