/*
 * Base fragment that injects itself through dagger-android on attach and applies the screenshot
 * setting on every resume. Subclasses override disableScreenshots to block capture, coroutineScope
 * to change where presenters launch work, and showUserFriendlyErrors to change how an error dialog
 * is shown.
 */
package app.di4

import android.content.Context
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialog.showFragmentErrorWithActions
import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.CoroutineScope
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the account screens: each is injected by its dagger-android injector when attached, and
 * a screen that shows personal data can keep its window out of screenshots.
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so members are set before the framework's own
        // attach steps; dagger-android throws when no injector is registered for this exact class.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed without a host activity leaves the window flags untouched.
        val window = activity?.window ?: return
        // Checked on every resume, so the flag follows whichever fragment resumed last on this
        // window.
        if (disableScreenshots()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // The default answer clears FLAG_SECURE, so a screen that does not opt in removes a
            // flag that a secure screen resumed earlier had set on the shared activity window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    protected open fun disableScreenshots(): Boolean = false

    /** The scope of the screen's view, for the presenters of the screens that are a BaseView. */
    open val coroutineScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    open fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) {
        // Delegates to the shared dialog helper with this fragment as host; null titles and
        // callbacks are passed through as they are.
        showFragmentErrorWithActions(this, userFriendlyException, positiveButtonTitle, negativeButtonTitle, onPositive, onNegative)
    }
}
