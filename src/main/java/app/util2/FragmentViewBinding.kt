/*
 * Lets a fragment declare its view binding as a delegate that builds it with the given factory.
 */
package app.util2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.selridex.utils.FragmentViewBindingDelegate

fun <T: ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
