package app.di4

import android.content.Context
import android.view.WindowManager
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the account screens: each is injected by its dagger-android injector when attached, and
 * a screen that shows personal data can keep its window out of screenshots.
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        val window = activity?.window ?: return
        if (disableScreenshots()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    protected open fun disableScreenshots(): Boolean = false
}
