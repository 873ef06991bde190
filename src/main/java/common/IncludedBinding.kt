/*
 * Wraps any view as a ViewBinding that only returns it as its root; bind looks nothing up and
 * cannot fail.
 */
package common

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of an included layout whose views are only reached through its root. */
class IncludedBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): IncludedBinding = IncludedBinding(rootView)
    }
}
